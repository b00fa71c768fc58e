/*
 * Carries one institutional-document library record as a response object, including its category,
 * compiling department and unit, title, version, publish date, status, related lines and
 * organisation details. Lombok generates the accessors, toString, constructors, and an
 * equals/hashCode that also compares the BaseVO fields. Jackson writes the publish date as
 * yyyy-MM-dd in GMT+8. Related lines are held twice, once as a list and once as a single string.
 */
package com.lorlalio.business.quality.model.res;

import com.lorlalio.business.quality.model.vo.BaseInfoVo;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.sql.Date;
import java.util.List;

/**
 * The all-args constructor takes its parameters in field declaration order, so adding or
 * reordering fields changes its signature for every caller.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SysDocInstitutionalLibRes extends BaseVO {
    //元数据类型
    private String type;
    //元数据来源
    private String origin;
    //制度分类
    private String zdfl;
    private String zdfj;
    //编制部门
    private BaseInfoVo bzbm;
    //编制单位
    private BaseInfoVo bzdw;
    //制度标题
    private String zdbt;
    //制度等级
    private String zddj;
    private String zdzw;
    //制度版本
    private String zdbb;
    //公文文号
    private String fwh;
    private String zdbm;
    //发布日期
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    private Date fbrq;
    private String syjg;
    private String spjg;
    //状态
    private String zt;
    private String sjzdly;
    //归属板块
    private String gsbb;
    private String zgs;
    private String fgs;
    private String zgxm;
    //关联条线
    private List<String> gltx;
    //关联条线
    private String gltx1;
    //部门
    private String bm;
    //编制人编码
    private String preparedUserCode;
    //组织机构ID
    private Long orgId;
    //组织机构名称
    private String orgName;
    //上级组织机构ID
    private Long parentOrgId;
    //上级组织机构名称
    private String parentOrgName;


}
