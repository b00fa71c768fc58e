package com.lorlalio.business.dataexchange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

@Deprecated
public class RdclVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String pkRdcl;//	主键	                    pk_rdcl	                      CHAR(20)	N		N	N
    private String pkFrdcl;//	类别	                    pk_frdcl	                      CHAR(20)	N		N	N
    private String rdname;//	收发类别名称	                rdname	                      VARCHAR2(60)	N		N	N
    private String rdcode;//	收发类别编码	                rdcode	                      VARCHAR2(40)	N		N	N
    /**
     * The SS_INT columns rdflag and iflag are held as BigDecimal. Compare them with compareTo, not
     * equals, because equals also checks scale: 1 and 1.0 are not equal.
     */
    private BigDecimal rdflag;//	收发类型	                    rdflag	                      SS_INT	N		N	N
    private BigDecimal iflag;//	出入标志	                    iflag	                        SS_INT	N		N	N
    private String pkCorp;//	所属组织	                    pk_corp	                      CHAR(20)	N		N	N
    private BigDecimal dr;//	是否删除	                    dr	                          SS_DEL	N		N	N
    private Boolean sealflag;//	是否封存	                    sealflag	                    SS_BOOL	N		N	N
    private String ts;//	时间戳	                    ts	                        CHAR(19)	N	N	N

}
