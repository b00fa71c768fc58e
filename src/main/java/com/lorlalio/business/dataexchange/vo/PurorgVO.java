package com.lorlalio.business.dataexchange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
public class PurorgVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String pkPurorg;//	主键	                    CHAR(20)	N		N	N
    private String pkResppsn;//	参照用户pk_psndoc(废)	pk_resppsn	                  CHAR(20)	N		N	N
    private String officeaddr;//	办公地址	                  officeaddr	                  VARCHAR2(60)	N		N	N
    private String settlestockorg;//	结算库存组织	            pk_purstockorg.vorgoidname	    CHAR(20)	N		N	N
    private String code;//	编码	                    code	                    VARCHAR2(20)	N		N	N
    private String name;//	名称	                    name	                    VARCHAR2(20)	N		N	N
    /**
     * dr is a BigDecimal here but an Integer in Project, so values moved between the two need
     * converting.
     */
    private BigDecimal dr;//	是否删除	                    dr	                          SS_DEL	N		N	N
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private String sealdate;//	封存日期	                    sealdate	                    CHAR(10)	N		N	N
    private String mobile;//	手机	                    mobile	                    VARCHAR2(15)	N		N	N
    private String memo;//	备注	                    memo	                    VARCHAR2(255)	N		N	N
    private String def1;//	自定义项1	                def1	                    VARCHAR2(60)	N		N	N
    private String def2;//	自定义项2	                def2	                    VARCHAR2(60)	N		N	N
    private String def3;//	自定义项3	                def3	                    VARCHAR2(60)	N		N	N
    private String def4;//	自定义项4	                def4	                    VARCHAR2(60)	N		N	N
    private String def5;//	自定义项5	                  

    private String ownercorp;//	归属公司	               cpurorganization	                  CHAR(20)	N		N	N
    /**
     * Written as yyyy-MM-dd in GMT+8, so the time of day is dropped; an instant at 17:00 UTC is
     * written as the following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createdate;//	创建日期	                createdate	                  CHAR(19)	N		N	N
    /**
     * ts stays a 19-character string and is never parsed here, so any comparison on it is textual.
     */
    private String ts;//	时间戳	                    ts	                        CHAR(19)	N	N	N

}
