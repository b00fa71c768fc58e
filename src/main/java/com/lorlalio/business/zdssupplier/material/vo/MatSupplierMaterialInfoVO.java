/*
 * One material or product line of a material supplier. It names the material type, the material
 * and the brand, the manufacturer and the project, the certification, and a start-to-terminal
 * period.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 物资供应商材料产品信息，IMatSupplierMaterialInfoApi 的应答体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierMaterialInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long materialTypeId;

    /**
     * materialId and brandId are Long ids, while materialSid and brandSid are separate String
     * keys. Each pair is set on its own.
     */
    private Long materialId;

    private String materialSid;

    private Long brandId;

    private String brandSid;

    private String propertyValue;

    private String affiliatedManufacturer;

    private Long affiliatedProjectId;

    private String affiliatedProjectName;

    private String certification;

    /**
     * Nothing here checks that startTime comes before terminalTime, and either may be null.
     */
    private Date startTime;

    private Date terminalTime;

    private String infoThirdSourceId;
}
