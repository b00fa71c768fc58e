package com.lorlalio.business.constructor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 合同评审: a design contract's review; its approval pushes a seal application (yylx 0 also to the
 * seal device), and each seal application submitted for it raises sqcs.
 */
@Data
@TableName("t_sjy_htps")
public class HtpsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long orgId;
    private String orgName;
    private String createUserName;
    //合同编号
    private String htbh;
    //合同名称
    private String htmc;
    private String zt;
    //合同额
    private Double bgqhte;
    //份数
    private Integer fs;
    //用印次数
    private Integer yycs;
    //用印类型: 0 印控仪用印
    private Integer yylx;
    //用印状态: 1 已推送印控仪
    private Integer yyzt;
    //申请次数
    private Integer sqcs;
}
