package dalbelia.com.dalbelia.adapter;

/**
 * 报表界面只声明此字段（表格由 AbsCommonAdapter 显示）
 */
public class ReportDetailsAdapter {
}
