/*
 * Logs in and asks InvokeHelper.View for a single GL_VOUCHER record, passing its internal id as a
 * small JSON object.
 */
package com.lorlalio.business.kingdee.test;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.kingdee.base.vo.query.KingDeeVoucherListApiQueryVO;


public class InvokeTestView {
    public static void main(String[] args) throws Exception {

        //1.设置服务器地址
        InvokeHelper.POST_K3CloudURL ="http://203.0.113.10:8090/K3Cloud/";
        String dbId = "YOUR_DB_ID"; //账套Id
        String uid = "demo_user";  //用户名
        String pwd = "YOUR_PASSWORD";   //密码
        int lang = 2052; //语言区域ID
        if (InvokeHelper.Login(dbId, uid, pwd, lang)){ //登录
            //_id 单据内码id  ;
            KingDeeVoucherListApiQueryVO kingDeeVoucherListApiQueryVO = new KingDeeVoucherListApiQueryVO();

            // The body is just {"Id":210479}, so the record is picked by this internal id alone.
            JSONObject paramObj = new JSONObject();
            paramObj.put("Id", 210479);

            InvokeHelper.View("GL_VOUCHER", paramObj.toJSONString());
        }
    }

}
