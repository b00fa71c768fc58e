package com.lorlalio.business.outrmat.calculate.service;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IOutRmatCalculateService
 * @Description 租金计算Service
 */
public interface IOutRmatCalculateService extends IBaseService<OutRmatCalculateEntity> {

	/**
	 * 根据租赁方式保存数据
	 */
	OutRmatCalculateVO saveOrUpdate(OutRmatCalculateVO outRmatCalculateVO);

	/**
	 * 校验时间
	 * */
	String validateTime(OutRmatCalculateVO outRmatCalculateVO, String operation);

	/**
	 * 自动租金
	 */
	OutRmatCalculateVO automaticRental(OutRmatCalculateVO outRmatCalculateVO);
}
