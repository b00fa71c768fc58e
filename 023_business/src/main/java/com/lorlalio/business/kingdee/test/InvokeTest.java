/*
 * Logs in to a K3Cloud server and, on success, posts one general-ledger voucher built by hand from
 * nested fastjson objects. InvokeHelper's static URL is set before Login, and Save runs only after
 * Login returns true, so the calls keep that order. The voucher has a header (account book, date,
 * voucher group) and an FEntity array of two lines whose debit and credit amounts match, so the
 * entry balances.
 */
package com.lorlalio.business.kingdee.test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;


public class InvokeTest {
    public static void main(String[] args) throws Exception {

        //1.设置服务器地址
        InvokeHelper.POST_K3CloudURL ="http://203.0.113.10:8090/K3Cloud/";
        String dbId = "YOUR_DB_ID"; //账套Id
        String uid = "demo_user";  //用户名
        String pwd = "YOUR_PASSWORD";   //密码
        int lang = 2052; //语言区域ID
        // When Login returns false the block is skipped, so nothing is printed or saved and main
        // ends without an error.
        if (InvokeHelper.Login(dbId, uid, pwd, lang)){ //登录
            String sFormId = "GL_VOUCHER"; //表单Id

            JSONObject data = new JSONObject();
            JSONObject model = new JSONObject();
            JSONObject  _FAccountBookID = new JSONObject();
            // Referenced base data is written as an object holding only FNumber, here the account
            // book S01; the group, account, currency and rate type use the same shape.
            _FAccountBookID.put("FNumber", "S01");
            model.put("FAccountBookID", _FAccountBookID);
            model.put("FDate", "2023-12-12");
            JSONObject _FVOUCHERGROUPID = new JSONObject();
            _FVOUCHERGROUPID.put("FNumber", "PRE001");
            model.put("FVOUCHERGROUPID", _FVOUCHERGROUPID);
            JSONArray _FEntity = new JSONArray();
            JSONObject sub1 = new JSONObject();
            sub1.put("FEXPLANATION", "供应商摘要");
            JSONObject _FACCOUNTID = new JSONObject();
            _FACCOUNTID.put("FNumber", "2202.02");
            sub1.put("FACCOUNTID", _FACCOUNTID);
            JSONObject _FCURRENCYID = new JSONObject();
            _FCURRENCYID.put("FNumber", "PRE001");
            sub1.put("FCURRENCYID", _FCURRENCYID);
            JSONObject _FEXCHANGERATETYPE = new JSONObject();
            _FEXCHANGERATETYPE.put("FNumber", "HLTX01_SYS");
            sub1.put("FEXCHANGERATETYPE", _FEXCHANGERATETYPE);
            sub1.put("FEXCHANGERATE", "1");
            // This line carries 667.123 as debit and the second line the same 667.123 as credit,
            // so debits and credits total alike.
            sub1.put("FAMOUNTFOR", 667.123);
            sub1.put("FDEBIT", 667.123);
            JSONObject _FDetailID = new JSONObject();
            JSONObject _FDETAILID__FFLEX4 = new JSONObject();
            // FDetailID nests one more level: its key FDETAILID__FFLEX4 maps to an object with
            // FNumber 1.001.
            _FDETAILID__FFLEX4.put("FNumber", "1.001");
            _FDetailID.put("FDETAILID__FFLEX4", _FDETAILID__FFLEX4);
            sub1.put("FDetailID", _FDetailID);
            JSONObject sub2 = new JSONObject();
            sub2.put("FEXPLANATION", "2222");
            JSONObject _FACCOUNTID2 = new JSONObject();
            _FACCOUNTID2.put("FNumber", "1001.01");
            sub2.put("FACCOUNTID", _FACCOUNTID2);
            JSONObject _FCURRENCYID2 = new JSONObject();
            _FCURRENCYID2.put("FNumber", "PRE001");
            sub2.put("FCURRENCYID", _FCURRENCYID2);
            JSONObject _FEXCHANGERATETYPE2 = new JSONObject();
            _FEXCHANGERATETYPE2.put("FNumber", "HLTX01_SYS");
            sub2.put("FEXCHANGERATETYPE", _FEXCHANGERATETYPE2);
            sub2.put("FEXCHANGERATE", "1");
            sub2.put("FAMOUNTFOR", 667.123);
            sub2.put("FCREDIT", 667.123);
            JSONObject _FDetailID2 = new JSONObject();

            // Entries are added in this order, so the debit line is serialized first in FEntity.
            _FEntity.add(sub1);
            _FEntity.add(sub2);
            model.put("FEntity", _FEntity);

            data.put("Model", model);


            // The printed copy is pretty-printed and keeps null fields, while the body sent on the
            // next line is the compact default form of the same object.
            System.out.println("data:"+ JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            InvokeHelper.Save(sFormId, JSON.toJSONString(data));
            System.out.println("hola success");
        }
    }

}
