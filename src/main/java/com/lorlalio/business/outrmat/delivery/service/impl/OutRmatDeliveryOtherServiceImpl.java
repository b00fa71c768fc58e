/*
 * Registers the Spring bean "outRmatDeliveryOtherService" for OutRmatDeliveryOtherEntity rows. All
 * reads and writes run through the inherited BaseServiceImpl using OutRmatDeliveryOtherMapper, and
 * the class adds no behaviour of its own.
 */
package com.lorlalio.business.outrmat.delivery.service.impl;

import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryOtherEntity;
import com.lorlalio.business.outrmat.delivery.mapper.OutRmatDeliveryOtherMapper;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatDeliveryOtherService")
public class OutRmatDeliveryOtherServiceImpl extends BaseServiceImpl<OutRmatDeliveryOtherMapper, OutRmatDeliveryOtherEntity> implements IOutRmatDeliveryOtherService {

}
