/*
 * Logs in to a K3Cloud server and saves one general-ledger voucher, built this time from typed
 * save VO classes and turned into a string by DataConvertUtil.objToString. InvokeHelper's static
 * URL is set first, and Login gates everything else. Save receives the serialized
 * KingDeeVoucherApiSaveVO, whose Model holds the header fields and a two-line FEntity list. Both
 * lines use the same 299 amount, one as debit and one as credit, so the voucher balances.
 */
package com.lorlalio.business.kingdee.test;

import com.lorlalio.business.kingdee.base.vo.save.FACCOUNTID;
import com.lorlalio.business.kingdee.base.vo.save.FAccountBookID;
import com.lorlalio.business.kingdee.base.vo.save.FCURRENCYID;
import com.lorlalio.business.kingdee.base.vo.save.FDetailID;
import com.lorlalio.business.kingdee.base.vo.save.FEXCHANGERATETYPE;
import com.lorlalio.business.kingdee.base.vo.save.FEntity;
import com.lorlalio.business.kingdee.base.vo.save.FVOUCHERGROUPID;
import com.lorlalio.business.kingdee.base.vo.save.KingDeeVoucherApiSaveVO;
import com.lorlalio.business.kingdee.base.vo.save.Model;
import com.lorlalio.business.voucher.utils.DataConvertUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;


public class InvokeTest1 {
    public static void main(String[] args) throws Exception {

        //1.设置服务器地址
        InvokeHelper.POST_K3CloudURL ="http://203.0.113.10:8090/K3Cloud/";
        String dbId = "YOUR_DB_ID"; //账套Id
        String uid = "demo_user";  //用户名
        String pwd = "YOUR_PASSWORD";   //密码
        int lang = 2052; //语言区域ID
        if (InvokeHelper.Login(dbId, uid, pwd, lang)){ //登录
            String sFormId = "GL_VOUCHER"; //表单Id


            String projectName = "测试项目";
            // Built from the string "299" so the amount is an exact decimal, with no binary
            // floating-point rounding.
            BigDecimal settleTaxMny = new BigDecimal("299");
            KingDeeVoucherApiSaveVO kingDeeVoucherApiSaveVO = new KingDeeVoucherApiSaveVO();
            Model model = new Model();
            FAccountBookID fAccountBookID = new FAccountBookID();
            fAccountBookID.setFNumber("S01");
            model.setFAccountBookID(fAccountBookID);
            model.setFDate("2023-12-27");
            model.setFBUSDATE("2023-12-27");
            FVOUCHERGROUPID fvouchergroupid = new FVOUCHERGROUPID();
            fvouchergroupid.setFNumber("PRE001");
            model.setFVOUCHERGROUPID(fvouchergroupid);
            model.setFDocumentStatus("Z");
            FEntity fEntity1 = new FEntity();
            // Both entry explanations are derived from projectName, giving 测试项目_业务测试.
            fEntity1.setFEXPLANATION(projectName+ "_业务测试");
            FACCOUNTID faccountid = new FACCOUNTID();
            faccountid.setFNumber("6601");
            fEntity1.setFACCOUNTID(faccountid);
            fEntity1.setFAMOUNTFOR(settleTaxMny);
            fEntity1.setFAMOUNTFOR(settleTaxMny);
            fEntity1.setFDEBIT(settleTaxMny);
            FCURRENCYID fcurrencyid = new FCURRENCYID();
            fcurrencyid.setFNumber("PRE001");
            fEntity1.setFCURRENCYID(fcurrencyid);
            FEXCHANGERATETYPE fexchangeratetype = new FEXCHANGERATETYPE();
            fexchangeratetype.setFNumber("HLTX01_SYS");
            fEntity1.setFEXCHANGERATETYPE(fexchangeratetype);
            // FDetailID is a raw Map, so the key FDETAILID__FFLEX4 is chosen here rather than by a
            // VO property; it holds an FDetailID object with FNumber 1.001.
            Map _FDetailID = new HashMap();
            FDetailID _FDETAILID__FFLEX = new FDetailID();
            _FDETAILID__FFLEX.setFNumber("1.001");
            _FDetailID.put("FDETAILID__FFLEX4", _FDETAILID__FFLEX);
            fEntity1.setFDetailID(_FDetailID);
            // The credit line gets no FDetailID, unlike the debit line.
            FEntity fEntity2 = new FEntity();
            fEntity2.setFEXPLANATION(projectName+ "_业务测试");
            FACCOUNTID faccountid2 = new FACCOUNTID();
            faccountid2.setFNumber("1001.01");
            fEntity2.setFACCOUNTID(faccountid2);
            fEntity2.setFAMOUNTFOR(settleTaxMny);
            fEntity2.setFCREDIT(settleTaxMny);
            // The currency and exchange-rate-type objects are the same instances as on the first
            // line, so any later change to either object would show in both lines.
            fEntity2.setFCURRENCYID(fcurrencyid);
            fEntity2.setFEXCHANGERATETYPE(fexchangeratetype);

            // Arrays.asList gives a fixed-size list; add or remove on it throws
            // UnsupportedOperationException.
            model.setFEntity(Arrays.asList(fEntity1,fEntity2));

            kingDeeVoucherApiSaveVO.setModel(model);
            // The object is serialized once for printing and again for Save; both calls take the
            // same unchanged object.
            System.out.println("data:"+ DataConvertUtil.objToString(kingDeeVoucherApiSaveVO));
            InvokeHelper.Save(sFormId, DataConvertUtil.objToString(kingDeeVoucherApiSaveVO));
            System.out.println("hola success");
        }
    }

}
