/*
 * Declares the order operations beyond IBaseService's generic ones on OutRmatOrderEntity: two ways
 * of saving an order, deleting one, and changing its close flag. Each of the four takes an
 * OutRmatOrderVO, which carries the header fields and the rows on orderDetailList.
 */
package com.lorlalio.business.outrmat.order.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.common.CommonConstant;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDeliveryEntity;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDetailEntity;
import com.lorlalio.business.outrmat.order.mapper.OutRmatOrderMapper;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDeliveryService;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDetailService;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderService;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderDetailVO;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Inherited methods work on entities; the ones declared here take the VO type instead.
 */
public interface IOutRmatOrderService extends IBaseService<OutRmatOrderEntity> {

    /**
     * Returns nothing, so a caller that needs the stored order has to read it back; saveOrUpdate
     * below returns a VO.
     */
    void saveOrder(OutRmatOrderVO saveOrUpdateVO);

    /**
     * Takes the whole VO, whereas OutRmatOrderMapper.deleteOrder takes only a Long id.
     */
    void deleteOrder(OutRmatOrderVO vo);

    /**
     * Gives back a String rather than a flag or the order.
     */
    String updateOrderCloseFlag(OutRmatOrderVO vo);

    /**
     * Takes and returns the VO type.
     */
    OutRmatOrderVO saveOrUpdate(OutRmatOrderVO saveOrUpdateVO);
}
