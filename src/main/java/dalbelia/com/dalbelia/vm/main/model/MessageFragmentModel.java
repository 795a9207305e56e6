/*
 * Holds only the context passed to its base model and adds no behavior.
 */
package dalbelia.com.dalbelia.vm.main.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;

public class MessageFragmentModel extends BaseModel {

    public MessageFragmentModel(Context context) {
        super(context);
    }
}
