/*
 * Decides whether a supplier, identified by its social credit code, won a tender. checkBidResult
 * finds the valid report for the tender through IReportService and collects supplier ids from this
 * service's sign rows for that report. It resolves those ids to supplier records through the
 * material or subcontract supplier API, chosen by the report's purchase category. It reports a win
 * when any returned record's social credit code equals the given one, and every early exit leaves
 * the default false result.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportSignEntity;
import com.lorlalio.business.zdstender.talk.mapper.ReportSignMapper;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.talk.service.IReportSignService;
import com.lorlalio.business.zdstender.talk.vo.BidResultVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("reportSignService")
public class ReportSignServiceImpl extends BaseServiceImpl<ReportSignMapper, ReportSignEntity> implements IReportSignService {

    @Autowired
    private IReportService reportService;
    
    @Autowired
    private IMatSupplierApi matSupplierApi;
    
    @Autowired
    private ISubSupplierApi subSupplierApi;

    @Override
    public BidResultVO checkBidResult(String tenderingSid, String supplierSocialCode) {
        BidResultVO result = new BidResultVO();
        result.setBidResult(false); // 默认未中标
        
        // 1. 根据 tenderingSid 查询 report（inviteId 字段对应 tenderingSid，且 invalidStatus 为 1）
        LambdaQueryWrapper<ReportEntity> wrapper = new LambdaQueryWrapper<>();
        // tenderingSid must be a decimal long; a null or non-numeric value makes Long.parseLong
        // throw NumberFormatException, which is not caught here. Only reports with invalidStatus 1
        // are matched.
        wrapper.eq(ReportEntity::getInviteId, Long.parseLong(tenderingSid))
               .eq(ReportEntity::getInvalidStatus, 1);
        ReportEntity reportEntity = reportService.getOne(wrapper);
        
        if (reportEntity == null) {
            return result;
        }
        
        // 2. 查询 report_sign 中是否存在 reportId 与该 report id 相等的数据
        LambdaQueryWrapper<ReportSignEntity> signWrapper = new LambdaQueryWrapper<>();
        signWrapper.eq(ReportSignEntity::getReportId, reportEntity.getId());
        List<ReportSignEntity> signList = this.list(signWrapper);
        
        if (signList == null || signList.isEmpty()) {
            return result;
        }
        
        // 3. 获取 signList 中的所有 supplierId
        List<Long> supplierIds = signList.stream()
            .map(ReportSignEntity::getSupplierId)
            .filter(id -> id != null)
            .collect(Collectors.toList());
        
        if (supplierIds.isEmpty()) {
            return result;
        }
        
        // 4. 根据采购类别调用对应的微服务查询供应商信息
        Integer purchaseCategory = reportEntity.getPurchaseCategory();
        List<String> socialCreditCodes = new ArrayList<>();
        
        // Category 2 uses the material supplier API and category 1 the subcontract API. Any other
        // or null category skips both, which leaves the code list empty and the result false.
        if (purchaseCategory != null && purchaseCategory == 2) {
            // 采购类别为2：调用材料采购微服务查询
            CommonResponse<List<MatSupplierVO>> response = matSupplierApi.getAllByIds(supplierIds);
            if (response != null && response.getData() != null) {
                for (Object obj : response.getData()) {
                    try {
                        // The code is read reflectively through a public getSocialCreditCode
                        // method. An element that lacks the method, returns a non-String or fails
                        // on invoke is skipped, as are null codes; the subcontract branch below
                        // does the same.
                        Method method = obj.getClass().getMethod("getSocialCreditCode");
                        String code = (String) method.invoke(obj);
                        if (code != null) {
                            socialCreditCodes.add(code);
                        }
                    } catch (Exception e) {
                        // 无法读取社会信用代码的对象直接跳过
                    }
                }
            }
        } else if (purchaseCategory != null && purchaseCategory == 1) {
            // 采购类别为1：调用专业分包微服务查询
            CommonResponse<List<SupplierVO>> response = subSupplierApi.getAllByIds(supplierIds);
            if (response != null && response.getData() != null) {
                for (Object obj : response.getData()) {
                    try {
                        Method method = obj.getClass().getMethod("getSocialCreditCode");
                        String code = (String) method.invoke(obj);
                        if (code != null) {
                            socialCreditCodes.add(code);
                        }
                    } catch (Exception e) {
                        // 无法读取社会信用代码的对象直接跳过
                    }
                }
            }
        }
        
        // 5. 比较社会信用代码，如果存在相等的，则中标
        if (socialCreditCodes.contains(supplierSocialCode)) {
            result.setBidResult(true);
        }
        
        return result;
    }
}
