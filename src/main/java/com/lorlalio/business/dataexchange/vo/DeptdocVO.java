/*
 * Deprecated, method-free department record that extends BaseVO. It holds Strings for codes,
 * names, keys and text, Boolean flags, BigDecimal codes, and two Date fields that Jackson writes
 * as yyyy-MM-dd in GMT+8. A Date therefore keeps only its calendar day in that zone: for example,
 * an instant at 20:00 UTC is written as the next day. The parent link is the String pkFathedept,
 * and innercode and maxinnercode are separate fields that nothing here derives from each other.
 */
package com.lorlalio.business.dataexchange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Deprecation only adds compiler warnings where the class is used; runtime behaviour does not
 * change.
 */
@Deprecated
public class DeptdocVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 地址
     */
    private String addr;
    /**
     * 撤销日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date canceldate;
    /**
     * 封存标志
     */
    private Boolean canceled;
    /**
     * 创建日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createdate;
    /**
     * There are twenty String slots, def1 to def20, declared in text order, so def10 to def19 sit
     * between def1 and def2. Code that reaches them by number must build the name as "def" + n
     * rather than rely on field position.
     */
    private String def1;
    private String def10;
    private String def11;
    private String def12;
    private String def13;
    private String def14;
    private String def15;
    private String def16;
    private String def17;
    private String def18;
    private String def19;
    private String def2;
    private String def20;
    private String def3;
    private String def4;
    private String def5;
    private String def6;
    private String def7;
    private String def8;
    /**
     * After the def block, canceled and hrcanceled are two separate Boolean wrappers that can each
     * be null, so neither one implies the other.
     */
    private String def9;
    /**
     * 部门属性
     */
    private String deptattr;
    /**
     * 部门编码
     */
    private String deptcode;
    /**
     * 责任
     */
    private String deptduty;
    /**
     * 部门级次
     */
    private String deptlevel;
    /**
     * 部门名称(不可修改)
     */
    private String deptname;
    /**
     * 部门简称
     */
    private String deptshortname;
    /**
     * 部门类型
     */
    private BigDecimal depttype;
    /**
     * 数据标志
     */
    private BigDecimal dr;
    /**
     * 机构封存标志：HR
     */
    private Boolean hrcanceled;
    /**
     * 内部编码
     */
    private String innercode;
    /**
     * 零售管理节点
     */
    private Boolean isuseretail;
    /**
     * 上级的内部编码
     */
    private String maxinnercode;
    /**
     * 备注
     */
    private String memo;
    /**
     * 组织形式
     */
    private BigDecimal orgtype;
    /**
     * 电话
     */
    private String phone;
    /**
     * 所属日历主键
     */
    private String pkCalbody;
    /**
     * 所属公司
     */
    private String pkCorp;
    /**
     * 部门主键
     */
    private String pkDeptdoc;
    /**
     * 上级部门
     */
    private String pkFathedept;
    /**
     * 负责人
     */
    private String pkPsndoc;
    /**
     * 主管
     */
    private String pkPsndoc2;
    /**
     * 分管领导
     */
    private String pkPsndoc3;
    /**
     * 助记码
     */
    private String remcode;
    /**
     * 岗位职责
     */
    private String resposition;
    /**
     * 显示次序
     */
    private BigDecimal showorder;
    /**
     * 时间戳
     */
    private String ts;
    /**
     * 旧外系统标志
     */
    private BigDecimal xtersysflag;

}
