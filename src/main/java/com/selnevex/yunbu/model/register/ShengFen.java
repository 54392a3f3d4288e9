package com.selnevex.yunbu.model.register;

/**
 * A province of SetQY_CityList: the same bean as SetQY.DataBean.ListBean.
 */
public class ShengFen extends SetQY.DataBean.ListBean {
}
