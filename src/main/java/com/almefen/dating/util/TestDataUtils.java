/*
 * Supplies fixed sample data and values that depend on a mode flag. It builds lists of sample
 * users and relation users, and returns the app's version code as a string. It also returns a
 * channel string chosen by the static testMode flag.
 */
package com.almefen.dating.util;

import com.quararen.ut.AppContextHolder;
import com.quararen.ut.VersionUtils;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.RelationUserBean;

import java.util.ArrayList;
import java.util.List;

public class TestDataUtils {
    public static boolean testMode = false;

    public static List<BasicUserBean> createSampleUsers(){
        List<BasicUserBean> basicUserList = new ArrayList<>();

        BasicUserBean basicUser1 = new BasicUserBean();
        basicUser1.setNumber("5097931");
        basicUser1.setAvatar("http://cdn.sample.example/img_1568708566761_1724456852.gif?imageView2/1/w/480/h/480/q/75");
        basicUser1.setUserId("r1h");

        BasicUserBean basicUser2 = new BasicUserBean();
        basicUser2.setNumber("5915387");
        basicUser2.setAvatar("http://cdn.sample.example/img_2841351476.jpg?imageView2/1/w/480/h/480/q/75");
        basicUser2.setUserId("r11");

        BasicUserBean basicUser3 = new BasicUserBean();
        basicUser3.setNumber("4878708");
        basicUser3.setAvatar("http://cdn.sample.example/img_865263869.jpg?imageView2/1/w/480/h/480/q/75");
        basicUser3.setUserId("r1s");

        basicUserList.add(basicUser1);
        basicUserList.add(basicUser2);
        basicUserList.add(basicUser3);

        return basicUserList;
    }

    /**
     * 获取版本号
     */
    public static String getVersionString(){
        // Concatenating with an empty string turns the numeric version code into a String.
        return "" + VersionUtils.getVersionCode(AppContextHolder.getContext());
    }

    /**
     * 获取渠道号
     */
    public static String getTestChannelCode(){
        // The returned value depends only on testMode, which starts as false.
        if(testMode){
            return "2";
        }else{
            return "5";
        }

    }

    /**
     * Returns its argument unchanged.
     */
    public static int identity(int arg){
        int arg_new = arg;
        return arg_new;
    }

    public static List<RelationUserBean> createSampleRelationUsers(){
        List<RelationUserBean> sampleList = new ArrayList<>();

        RelationUserBean item_01 = new RelationUserBean("18600000033", "示例用户一");
        RelationUserBean item_02 = new RelationUserBean("18600000032", "示例用户二");
        RelationUserBean item_03 = new RelationUserBean("18600000031", "示例用户三");
        RelationUserBean item_04 = new RelationUserBean("18600000030", "示例用户四");
        RelationUserBean item_05 = new RelationUserBean("18600000029", "示例用户五");
        RelationUserBean item_06 = new RelationUserBean("18600000018", "示例用户六");
        RelationUserBean item_07 = new RelationUserBean("18600000007", "示例用户七");

        sampleList.add(item_01);
        sampleList.add(item_02);
        sampleList.add(item_03);
        sampleList.add(item_04);
        sampleList.add(item_05);
        sampleList.add(item_06);
        sampleList.add(item_07);

        // Adds 60 generated entries with empty names after the seven named ones, 67 in total. The
        // generated numbers 00 to 59 include the endings of all seven named entries, so those
        // numbers appear twice.
        for (int i = 0; i < 60; i++) {
            // Values below 10 get a leading zero, e.g. i = 5 gives suffix 05, so every generated
            // string has the same length.
            String phone = "186000000" + (i < 10 ? ("0" + i) : i);
            RelationUserBean item = new RelationUserBean(phone, "");
            sampleList.add(item);
        }

        return sampleList;
    }
}
