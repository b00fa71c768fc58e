/*
 * Service contract for bids stored as EquipmentBidEntity. It builds on the generic IBaseService
 * operations. Every bid-specific method takes a single Long id or an EquipmentBidVO. Every one
 * returns a view object (a bid VO, a picketage VO or a list of supplier VOs), never the entity
 * itself.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentBidVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipmentBidService extends IBaseService<EquipmentBidEntity> {

	/**
	 * Keyed by an invite id, while the other single-id methods here take a bid or record id.
	 */
	EquipmentBidVO saveBid(Long inviteId);

    EquipmentBidVO queryDetail(Long id);

    EquipmentBidVO publishBid(EquipmentBidVO bidVO);

    EquipmentBidVO queryDbDetail(Long id);

    /*
     * @Description 下一环节
     * @Param bidId
     * @return com.lorlalio.business.tender.equipment.vo.EquipmentBidVO
     */
    EquipmentBidVO nextPaper(Long bidId);

    List<EquipmentPicketageSupplierVO> querySupplierList(Long bidId);

    EquipmentPicketageVO insertProcess(Long bidId);

    /**
     * 供应商开标结果
     * @param bidId
     * @return
     */
    List<EquipmentPicketageSupplierVO> querySupplierDetail(Long bidId);



}
