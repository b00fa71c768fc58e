/*
 * Maps table ejc_tender_addsup, a bill tied to an invite, a document and a talkNum. It also
 * carries its supplier rows and file rows as lists held in memory.
 */
package com.lorlalio.business.zdstender.talk.bean;

import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_addsup")
public class AddsupEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long inviteId;
    private Long documentId;
    private Integer talkNum;
    private String billCode;
    @TableField(exist = false)
    @SubEntity(serviceName = "addsupSupplierService", pidName = "mid")
    private List<AddsupSupplierEntity> addsupSupplierList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "addsupFileService", pidName = "pid")
    private List<AddsupFileEntity> addsupFileList = new ArrayList<>();
}
