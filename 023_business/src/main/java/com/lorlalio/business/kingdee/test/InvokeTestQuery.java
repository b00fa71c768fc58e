/*
 * Logs in, then runs a bill query for the listed voucher fields, filtered to one voucher id, by
 * passing the serialized query VO to InvokeHelper.executeBillQuery.
 */
package com.lorlalio.business.kingdee.test;

import com.lorlalio.business.kingdee.base.vo.query.KingDeeVoucherListApiQueryVO;
import com.lorlalio.business.voucher.utils.DataConvertUtil;


public class InvokeTestQuery {
    public static void main(String[] args) throws Exception {

        //1.设置服务器地址
        InvokeHelper.POST_K3CloudURL ="http://203.0.113.10:8090/K3Cloud/";
        String dbId = "YOUR_DB_ID"; //账套Id
        String uid = "demo_user";  //用户名
        String pwd = "YOUR_PASSWORD";   //密码
        int lang = 2052; //语言区域ID
        if (InvokeHelper.Login(dbId, uid, pwd, lang)){ //登录
            String fieldKeys = "FVOUCHERID,FVOUCHER_BillNo, FVOUCHERNUM,FAccountBookID,FDate,FAMOUNTFOR,FYEAR,FPERIOD,FDEBIT,FCREDIT";
            KingDeeVoucherListApiQueryVO kingDeeVoucherListApiQueryVO = new KingDeeVoucherListApiQueryVO();
            kingDeeVoucherListApiQueryVO.setFieldKeys(fieldKeys);
            kingDeeVoucherListApiQueryVO.setFilterString("FVOUCHERID=210431");
            // fieldKeys goes in twice: inside the serialized VO and again as a separate argument.
            InvokeHelper.executeBillQuery(DataConvertUtil.objToString(kingDeeVoucherListApiQueryVO), fieldKeys);
        }
    }

}
