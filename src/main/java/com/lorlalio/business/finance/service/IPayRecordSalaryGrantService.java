package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.bean.PayRecordSalaryGrantEntity;
import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.business.finance.mapper.PayRecordSalaryGrantMapper;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayRecordSalaryGrantService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IPaySporadicSummaryService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.vo.PayRecordSalaryGrantVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public interface IPayRecordSalaryGrantService extends IBaseService<PayRecordSalaryGrantEntity> {

    void writeBackLaborSalarySumPayMny(Long payapplyId, PayRecordEntity entity, List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList, boolean isAdd);

    List<PayRecordSalaryGrantVO> querySalaryGrantVOPage(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page);

    List<PayRecordSalaryGrantVO> queryTeamSalaryGrantList(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page, List<Long> workerIds);

    boolean payForGrant(PayRecordEntity entity, boolean hasContract, boolean isBatchPay);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    boolean payForGrantNoCantract(PayRecordEntity entity, boolean hasContract, boolean isBatchPay);
}
