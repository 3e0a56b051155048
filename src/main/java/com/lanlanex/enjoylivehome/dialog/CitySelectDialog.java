/*
 * A dialog that always uses the R.style.MyDialog style and, once constructed, shows the
 * activity_city_picker layout as its content.
 */
package com.lanlanex.enjoylivehome.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lanlanex.enjoylivehome.R;

public class CitySelectDialog extends Dialog{
    //城市控件
    public CitySelectDialog(Context context, int theme) {
        super(context, R.style.MyDialog);
        initDialog();
    }
    

   void initDialog(){
      this.setContentView(R.layout.activity_city_picker);
   }
}
