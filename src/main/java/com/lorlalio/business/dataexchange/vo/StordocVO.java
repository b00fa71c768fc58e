package com.lorlalio.business.dataexchange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Carries pk_calbody, pk_address and the flag columns that Stordoc lacks, so mapping a StordocVO
 * to a Stordoc drops them.
 */
@Deprecated
public class StordocVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String pkStordoc;//	仓库主键	                  pk_stordoc	                  CHAR(20)	N		N	N
    private String storcode;//	仓库编码	                  storcode	                  VARCHAR2(20)	N		N	N
    private String storname;//	仓库名称	                  storname	                  VARCHAR2(60)	N		N	N
    private String pkCorp;//	所属公司	                    pk_corp	                  CHAR(20)	N		N	N
    private String pkCalbody;//	仓库组织主键	            pk_calbody	                  CHAR(20)	N		N	N
    private String pkAddress;//	仓库地点主键	            pk_address	                  CHAR(20)	N		N	N
    private String phone;//	联系电话	                  phone	                  VARCHAR2(20)	N		N	N
    private String memo;//	备注	                   
    private String storaddr;//	实际地址	                  storaddr	                  VARCHAR2(255)	N		N	N
    /**
     * principalcode is filled from the destorcode column, not from a column of the same name.
     */
    private String principalcode;//	仓库负责人主键	            destorcode	                  CHAR(20)	N		N	N
    /**
     * The SS_BOOL flags use boxed Boolean, so each can be true, false or null; unboxing a null
     * flag in a condition throws NullPointerException.
     */
    private Boolean isgathersettle;//	是否总账结算	                 isgathersettle	                  SS_BOOL	N		N	N
    private Boolean iscalculatedinvcost;//	是否盘点库存并计算现存量	    iscalculatedinvcost	                  SS_BOOL	N		N	N
    private Boolean isdirectstore;//	是否直运仓	                    isdirectstore	                  SS_BOOL	N		N	N
    private Boolean isatpaffected;//	是否影响可配量	                  isatpaffected	                  SS_BOOL	N		N	N
    private Boolean gubflag;//	是否受托仓库	                   gubflag	                  SS_BOOL	N		N	N
    private Boolean proflag;//	是否发如货仓库	                  proflag	                  SS_BOOL	N		N	N
    private Boolean csflag;//	是否参照出库	                  csflag	                  SS_BOOL	N		N	N
    private Boolean mrpflag;//	是否MRP仓库	                 mrpflag	                  SS_BOOL	N		N	N
    private Boolean isuseretail;//	是否可用于零售	                  isuseretail	                  SS_BOOL	N		N	N
    private Boolean isforeignstor;//	是否寄存仓库	            isforeignstor	                  SS_BOOL	N		N	N
    private Boolean isstoreontheway;//	是否在途仓	                  isstoreontheway	                  SS_BOOL	N		N	N
    private Boolean iscapitalstor;//	是否资金仓	                  iscapitalstor	                  SS_BOOL	N		N	N
    /**
     * dr is a BigDecimal, unlike the Integer in Project; compare it with compareTo, since equals
     * also compares scale.
     */
    private BigDecimal dr;//	是否删除	                    dr	                          SS_DEL	N		N	N
    private Boolean sealflag;//	是否封存	                    sealflag	                    SS_BOOL	N		N	N
    private String ts;//	时间戳	                    ts	                        CHAR(19)	N	N	N
    private Boolean isshopstor;//	是否门店仓	                   
    private String def1;//	自定义项1	                def1	                    VARCHAR2(60)	N		N	N
    private String def2;//	自定义项2	                def2	                    VARCHAR2(60)	N		N	N
    private String def3;//	自定义项3	                def3	                    VARCHAR2(60)	N		N	N
    private String def4;//	自定义项4	                def4	                    VARCHAR2(60)	N		N	N
    private String def5;//	自定义项5	                  

}
