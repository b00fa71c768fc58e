package com.lorlalio.business.supbusiness.proequipment.delivery.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * @ClassName: IEquipmentDeliveryService
 * @Description: 设备供货管理服务
 */
public interface IEquipmentDeliveryService extends IBaseService<EquipmentDeliveryEntity> {
    /**
     * 查询供货列表
     * @param param
     * @return
     */
    IPage<EquipmentDeliveryVO> queryDeliverList(QueryParam param);

    /**
     * 保存及生成单据号
     * @param vo
     * @return
     */
    EquipmentDeliveryVO saveDeliver(EquipmentDeliveryVO vo);

    /**
     * 修改供货计划时项目的审批状态
     * @param vo
     * @return
     */
    Boolean updateDeliverState(EquipmentDeliveryVO vo);

    /**
     * 新增时，填充供货内容详细
     */
    EquipmentDeliveryVO queryInitDelivery(Long id);

    /**
     * 按明细ID汇总已发货数量
     * @param id
     * @return
     */
    Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long id);

    /**
     * 供货提交后金额、数量更新
     * @param id
     * @return
     */
    EquipmentDeliveryVO saveCommitAfter(Long id);

}
