package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.CommonSNEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface ICommonSNService extends IBaseService<CommonSNEntity> {

    /**
     * 生成SN列表
     * 1条表头SN，1条表头SN包含多个表体SN数量
     * @param code 流水号前缀（如物资编码，或物资单据编码）
     * @param snCount  物资数量/单据数量
     * @param eachSnCount 每条表头SN所含表体数据数量（如每种物资数量）
     */
    List<String> generateSnList(String code,int snCount,Integer eachSnCount);

}
