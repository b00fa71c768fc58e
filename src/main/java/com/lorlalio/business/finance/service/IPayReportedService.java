package com.lorlalio.business.finance.service;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.business.finance.enums.PaymentStatusEnum;
import com.lorlalio.business.finance.mapper.PayReportedMapper;
import com.lorlalio.business.finance.service.IPayReportedService;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayReportedVO;
import com.lorlalio.business.finance.vo.RequestPaymentReportVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;

public interface IPayReportedService extends IBaseService<PayReportedEntity> {

    List<PayReportedVO> queryRefPayData(Page<PayReportedVO> page, String sql);

    List<PayReportedEntity> batchSaveReport(List<RequestPaymentReportVO> vo);

    List<PayReportedVO> queryRequestPaymentReportList(List<Long> paymentIds);

    List<PayContractBPMVO> queryApproveIdList(List<Long> ids, String bpmUserName);
}
