/*
 * Drives a three-step header whose steps are each made of a LinearLayout group, a number TextView
 * and a caption TextView, all bound by id. onInit highlights step one. goLight(int) maps a page
 * number from 1 to 3 to oneLight, twoLight or threeLight. Each of those lights one step through
 * goLight and darkens the other two through goDark, so exactly one step stays lit. The view fields
 * must be bound before any of these methods run, and the colour lookup goes through the inherited
 * newBaseActivity.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selnevex.yunbu.R;

public class RegisterHeadFrag extends Frag {
    /**
     * Groups, numbers and captions are paired by suffix: suffixes 1, 2 and 3 of each kind belong
     * to the same step and are always passed together.
     */
    @Bind(R.id.user_register_activity_head_group1)
    public LinearLayout user_register_activity_head_group1;
    @Bind(R.id.user_register_activity_head_group2)
    public LinearLayout user_register_activity_head_group2;
    @Bind(R.id.user_register_activity_head_group3)
    public LinearLayout user_register_activity_head_group3;

    @Bind(R.id.user_register_activity_head_number1)
    public TextView user_register_activity_head_number1;
    @Bind(R.id.user_register_activity_head_number2)
    public TextView user_register_activity_head_number2;
    @Bind(R.id.user_register_activity_head_number3)
    public TextView user_register_activity_head_number3;

    @Bind(R.id.user_register_activity_head_text1)
    public TextView user_register_activity_head_text1;
    @Bind(R.id.user_register_activity_head_text2)
    public TextView user_register_activity_head_text2;
    @Bind(R.id.user_register_activity_head_text3)
    public TextView user_register_activity_head_text3;

    /**
     * Starts with step one highlighted, so the header shows the first stage once the fragment
     * initialises.
     */
    @Override
    protected void onInit() {
        oneLight();
    }

    public void oneLight() {
        goLight(user_register_activity_head_group1,user_register_activity_head_number1,user_register_activity_head_text1);
        goDark(user_register_activity_head_group2,user_register_activity_head_number2,user_register_activity_head_text2);
        goDark(user_register_activity_head_group3,user_register_activity_head_number3,user_register_activity_head_text3);
    }
    public void twoLight() {
        goDark(user_register_activity_head_group1,user_register_activity_head_number1,user_register_activity_head_text1);
        goLight(user_register_activity_head_group2,user_register_activity_head_number2,user_register_activity_head_text2);
        goDark(user_register_activity_head_group3,user_register_activity_head_number3,user_register_activity_head_text3);
    }
    public void threeLight() {
        goDark(user_register_activity_head_group1,user_register_activity_head_number1,user_register_activity_head_text1);
        goDark(user_register_activity_head_group2,user_register_activity_head_number2,user_register_activity_head_text2);
        goLight(user_register_activity_head_group3,user_register_activity_head_number3,user_register_activity_head_text3);
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * Lights one step with the second group background, the blue number background and the blue
     * caption colour. The colour is resolved through newBaseActivity, so it must be set when this
     * runs.
     */
    public void goLight(LinearLayout linearLayout,TextView text,TextView bottom){
        linearLayout.setBackgroundResource(R.drawable.register_head_item_background2);
        text.setBackgroundResource(R.drawable.register_head_number_background_blue);
        int i = newBaseActivity.getResources().getColor(R.color.register_head_number_background_blue);
        bottom.setTextColor(i);
    }

    /**
     * Mirror of goLight that applies the first group background and the black colours, returning a
     * step to its inactive look.
     */
    public void goDark(LinearLayout linearLayout,TextView text,TextView bottom){
        linearLayout.setBackgroundResource(R.drawable.register_head_item_background1);
        text.setBackgroundResource(R.drawable.register_head_number_background_black);
        int i = newBaseActivity.getResources().getColor(R.color.register_head_number_background_black);
        bottom.setTextColor(i);
    }


    /**
     * Any page other than 1, 2 or 3 changes nothing; for example, goLight(0) leaves the current
     * highlight in place.
     */
    public void goLight(int page){
        if (1==page){
            oneLight();
        }else if(2==page){
           twoLight();
        }else if(3==page){
            threeLight();
        }
    }
}
