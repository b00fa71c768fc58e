/*
 * Material inquiry service. It updates an inquiry's quote end date and state, fills each purchase
 * detail with a price range from the material contract service, and sets an inquiry's state
 * directly. Every write uses a MyBatis-Plus LambdaUpdateWrapper that matches on the inquiry id, so
 * only the columns it sets are changed.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.business.bidprice.material.mapper.MaterialInquiryMapper;
import com.lorlalio.business.bidprice.material.service.IMaterialInquiryService;
import com.lorlalio.business.bidprice.material.vo.MaterialInquiryPurchaseDetailVO;
import com.lorlalio.business.bidprice.material.vo.MaterialInquiryVO;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialInquiryService")
public class MaterialInquiryServiceImpl extends BaseServiceImpl<MaterialInquiryMapper, MaterialInquiryEntity> implements IMaterialInquiryService {

	/**
	 * Price source used by queryMaterialPrice to look up minimum and maximum prices by material
	 * id.
	 */
	@Autowired
	private IMaterialContractService iMaterialContractService;
    @Override
    public MaterialInquiryVO updateInquiry(MaterialInquiryVO updateVo) {
		Long id = updateVo.getId();
		Date quoteEndDate = updateVo.getQuoteEndDate();
		Boolean quoteEndFlag = updateVo.getQuoteEndFlag();
		// The stored row is loaded first because its current state decides the reopen rule below.
		// If no row exists, nothing is written, but the input is still returned.
		MaterialInquiryEntity entity = super.selectById(id);
		if(entity != null){
			LambdaUpdateWrapper<MaterialInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(MaterialInquiryEntity::getId, id);
			updateWrapper.set(MaterialInquiryEntity::getQuoteEndDate, quoteEndDate);
			// Only an explicit true marks the inquiry expired. A null or false flag leaves the
			// state as it is.
			if(Boolean.TRUE.equals(quoteEndFlag)){
				updateWrapper.set(MaterialInquiryEntity::getInquiryState, InquiryStateEnum.EXPIRATION_STATE.getCode());
			}
			// An expired inquiry whose new end date lies in the future is put back into quotation
			// state. quoteEndDate must not be null here, or compareTo throws a
			// NullPointerException.
			if(InquiryStateEnum.EXPIRATION_STATE.getCode().equals(entity.getInquiryState()) && quoteEndDate.compareTo(new Date())>0){
				updateWrapper.set(MaterialInquiryEntity::getInquiryState, InquiryStateEnum.QUOTATION_STATE.getCode());
			}
			super.update(updateWrapper);
		}
        // The input object is returned as given, not reloaded from the database.
        return updateVo;
    }

	/**
	 * 查询采购明细中各物资的价格区间
	 * @param vo 询价单
	 * @return 填充价格区间后的询价单
	 */
	@Override
	public MaterialInquiryVO queryMaterialPrice(MaterialInquiryVO vo) {

		List<MaterialInquiryPurchaseDetailVO> purchaseDetailList = vo.getMaterialInquiryPurchaseDetailList();
		if(CollectionUtils.isNotEmpty(purchaseDetailList)){
			// The request carries only material ids. Prices come back in the detail list of the
			// result.
			MaterialPriceVO priceVO = new MaterialPriceVO();
			List<MaterialPriceVO> detail = new ArrayList<>();
			purchaseDetailList.forEach(item->{
				MaterialPriceVO materialPriceVO1 = new MaterialPriceVO();
				materialPriceVO1.setMaterialId(item.getMaterialId());
				detail.add(materialPriceVO1);
			});
			priceVO.setDetail(detail);
			MaterialPriceVO materialPriceVO = iMaterialContractService.queryPrice(0, null, priceVO);
			List<MaterialPriceVO> dd = materialPriceVO.getDetail();
			if (CollectionUtils.isNotEmpty(dd)) {
				// The map is keyed by material id, and when an id appears twice the later entry
				// wins.
				Map<Long, MaterialPriceVO> priceVOMap = dd.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId, account -> account, (v1, v2) -> v2));
				for (MaterialInquiryPurchaseDetailVO v : vo.getMaterialInquiryPurchaseDetailList()) {
					Long materialId = v.getMaterialId();
					MaterialPriceVO p = priceVOMap.get(materialId);
					// Details with no matching price keep their existing values.
					if(null != p){
						v.setMinPrice(p.getMinPrice());
						v.setMaxPrice(p.getMaxPrice());
						// Both bounds are rounded half-up to two places, so a minimum of 3.456 and
						// a maximum of 10 give "3.46~10.00".
						v.setPriceArea(p.getMinPrice().setScale(2, RoundingMode.HALF_UP) + "~" + p.getMaxPrice().setScale(2,RoundingMode.HALF_UP));
					}

				}
			}
		}
		return vo;
	}

	@Override
	public void updateInquiry(Long inquiryId, Integer inquiryState) {
		// The state is written as given, with no check on whether the row exists or what its
		// current state is.
		LambdaUpdateWrapper<MaterialInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(MaterialInquiryEntity::getId, inquiryId);
		updateWrapper.set(MaterialInquiryEntity::getInquiryState, inquiryState);
		super.update(updateWrapper);
	}

}
