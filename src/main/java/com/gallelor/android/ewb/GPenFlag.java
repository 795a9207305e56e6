package com.gallelor.android.ewb;

/**
 * 笔迹标记: a pen-flag shape received on the whiteboard; drawn like any other graph (its frame when
 * selected or edited).
 */
public class GPenFlag extends Graph {

	public GPenFlag()
	{
		this.setType(GTP_PENFLAG);
	}
}
