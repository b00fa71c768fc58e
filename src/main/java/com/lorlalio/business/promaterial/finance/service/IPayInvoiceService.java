package com.lorlalio.business.promaterial.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayInvoiceMapper;
import com.lorlalio.business.promaterial.finance.service.IPayInvoiceService;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import com.lorlalio.business.promaterial.taxnew.bean.InvoiceReceivePoolEntity;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceReceivePoolService;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceReceiveFlagVO;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * PayInvoice service.
 */
public interface IPayInvoiceService extends IBaseService<PayInvoiceEntity> {

    void updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long id);

    void updateInvoiceUsedMnyByDel(List<Long> ids);
}
