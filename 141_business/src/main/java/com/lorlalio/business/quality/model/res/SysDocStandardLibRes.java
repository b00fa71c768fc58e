/*
 * Lombok-generated getters, setters, constructors, equals and hashCode carry a standard-library
 * document's fields, with list or object fields paired with plain-string twins and dates formatted
 * by Jackson.
 */
package com.lorlalio.business.quality.model.res;

import com.lorlalio.business.quality.model.vo.BaseInfoVo;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;
import java.util.List;

// 标准库文档查询体，部分字段带自定义格式

@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SysDocStandardLibRes extends BaseVO {

    /**
     * Because callSuper is true, equality and hashing compare every field below plus those
     * inherited from BaseVO.
     */
    private String type;// 档案类型

    private String origin;// 文件来源

    private String wjbh;// 文件编号

    private String wjmc;// 文件名称

    private String wjnr;// 文件内容

    /**
     * The list and its string twin syxmlb1 are independent fields; Lombok keeps nothing in sync,
     * so each must be set separately.
     */
    private List<String> syxmlb; // 适用项目类别

    private String syxmlb1;// 适用项目类别的字符串形式

    private List<String> syfw; // 适用范围

    private String syfw1;// 适用范围的字符串形式

    private String zt;// 状态

    private String bz;// 备注

    /**
     * Jackson writes this as yyyy-MM-dd in GMT+8, so an instant at 17:00 UTC shows the next
     * calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fbrq;// 发布日期

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date ssrq;// 实施日期

    private List<String> gltx;// 关联图谱

    private String gltx1;// 关联图谱的字符串形式

    private String bm;// 标准类别

    /**
     * Object and its string twin bzdw1 are separate fields, likewise unsynchronised.
     */
    private BaseInfoVo bzdw;// 标准单位

    private String bzdw1;// 标准单位的字符串形式

    private BaseInfoVo bzbm;// 标准部门

    private String bzbm1;// 标准部门的字符串形式

    private String bzglfl;// 标准管理分类

    private String bzfl;// 标准分类

    private String bzdlxl;// 标准大类小类

    private String bzflxxl;// 标准分类小小类

    private String bzjb;// 标准级别

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fssj;// 废止时间

    private String tdxx;// 图谱信息

    private String gkdw;// 归口单位

    private String bb;// 版本

    private BaseInfoVo qcr;// 起草人

    private String qcr1;// 起草人的字符串形式

    private String yybz;// 应用标准

    private String preparedUserCode;// 编制人

    private Long orgId;// 组织
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
}
