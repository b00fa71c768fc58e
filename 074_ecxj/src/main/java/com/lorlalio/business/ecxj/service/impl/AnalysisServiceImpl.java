/*
 * Computes dashboard figures for price comparisons under the current organization: overall counts
 * and tender totals, six-month series of tender amounts and tender counts, and per-supplier
 * averages. The count and monthly methods ask the org API for the children of the org id from
 * InvocationInfoProxy, load comparisons in those orgs, then load tender records by comparison id.
 * The monthly methods group tenders by creation month as yyyy-MM and walk a Calendar back from the
 * current month. The detail and supplier queries filter either by the caller's orgId or by a
 * cropId list, convert that through the inherited changeToQueryWrapper, and call custom
 * AnalysisMapper queries. querySupplierList then adds many per-supplier lookups to each mapper
 * row.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.bean.CompareProductEntity;
import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.business.ecxj.bean.CompareSupplierTenderEntity;
import com.lorlalio.business.ecxj.bean.NoticeEntity;
import com.lorlalio.business.ecxj.mapper.AnalysisMapper;
import com.lorlalio.business.ecxj.service.IAnalysisService;
import com.lorlalio.business.ecxj.service.ICompareProductService;
import com.lorlalio.business.ecxj.service.ICompareService;
import com.lorlalio.business.ecxj.service.ICompareSupplierService;
import com.lorlalio.business.ecxj.service.ICompareSupplierTenderService;
import com.lorlalio.business.ecxj.service.INoticeService;
import com.lorlalio.business.ecxj.vo.AnalysisProductVO;
import com.lorlalio.business.ecxj.vo.AnalysisSupplierVO;
import com.lorlalio.business.ecxj.vo.AnalysisVO;
import com.lorlalio.business.ecxj.vo.CompareSupplierTenderVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as analysisService; AnalysisMapper supplies the custom detail, product and supplier
 * queries used below.
 */
@Service("analysisService")
public class AnalysisServiceImpl extends BaseServiceImpl<AnalysisMapper, CompareEntity> implements IAnalysisService {


    /**
     * Resolves child organizations of the current org; they scope the counts and monthly series
     * and, outside the department case, the detail and supplier queries.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Notices supply the project ids counted by getNum.
     */
    @Autowired
    private INoticeService noticeService;

    /**
     * Comparisons link org ids to compare ids and carry the quote type that splits price averages
     * from rate averages.
     */
    @Autowired
    private ICompareService compareService;

    /**
     * Compare supplier records map a supplier name within a comparison to the supplier ids used by
     * product records.
     */
    @Autowired
    private ICompareSupplierService compareSupplierService;

    /**
     * Product records hold the price, fill price, lower rate and tenderNum behind the supplier
     * averages.
     */
    @Autowired
    private ICompareProductService compareProductService;

    /**
     * Tender records carry the compare id, supplier name, tender amount and creation time used for
     * totals, monthly series and supplier matching.
     */
    @Autowired
    private ICompareSupplierTenderService compareSupplierTenderService;

    /**
     * Returns one AnalysisVO holding distinct projects among notices, number of comparisons,
     * number of tender records and the sum of their non-null tender amounts, all within the child
     * orgs.
     */
    @Override
    public AnalysisVO getNum() {
        List<Long> commonOrgIds = new ArrayList<Long>();
        // A failed response aborts with a BusinessException; on success the child org ids become
        // the IN filter for notices and comparisons.
        CommonResponse<List<OrgVO>> orgListResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgListResp.isSuccess()) {
            throw new BusinessException("查询组织信息失败！");
        } else {
            commonOrgIds.addAll(orgListResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        }
        AnalysisVO analysisVO = new AnalysisVO();

        //项目数量与比价数量
        LambdaQueryWrapper<NoticeEntity> lambda1 = Wrappers.lambdaQuery();
        LambdaQueryWrapper<CompareEntity> lambda2 = Wrappers.lambdaQuery();
        lambda1.in(NoticeEntity::getOrgId, commonOrgIds);
        lambda2.in(CompareEntity::getOrgId, commonOrgIds);
        List<NoticeEntity> noticeEntities = noticeService.list(lambda1);
        // Both lists are loaded before either count, but the counts below are taken only when
        // comparisons exist.
        List<CompareEntity> compareEntities = compareService.list(lambda2);
        BigDecimal projectNum = BigDecimal.ZERO;
        BigDecimal compareNum = BigDecimal.ZERO;
        // Stays null when no comparison matched, so the tender section is skipped and all four
        // values remain zero, even if notices were found.
        List<Long> compareIds = null;
        if (CollectionUtils.isNotEmpty(compareEntities)) {
            // distinct makes this a count of unique project ids: notices with project ids 7, 7 and
            // 9 give projectNum 2.
            List<Long> projectIds = noticeEntities.stream().map(NoticeEntity::getProjectId).distinct().collect(Collectors.toList());
            compareIds = compareEntities.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            long count = projectIds.stream().count();
            projectNum = BigDecimal.valueOf(count);
            // compareNum counts comparison rows as loaded, so it equals the number of ids
            // collected above.
            compareNum = BigDecimal.valueOf(compareEntities.size());
        }
        analysisVO.setProjectNum(projectNum);
        analysisVO.setCompareNum(compareNum);


        //供应商投标数量与中标总金额
        BigDecimal tenderNum = BigDecimal.ZERO;
        BigDecimal moneyNum = BigDecimal.ZERO;
        // Tenders are fetched only for the compare ids found above, tying them to the same org
        // scope.
        if (CollectionUtils.isNotEmpty(compareIds)) {
            LambdaQueryWrapper<CompareSupplierTenderEntity> lambdaTender = Wrappers.lambdaQuery();
            lambdaTender.in(CompareSupplierTenderEntity::getCompareId, compareIds);
            List<CompareSupplierTenderEntity> cstList = compareSupplierTenderService.list(lambdaTender);
            if (CollectionUtils.isNotEmpty(cstList)) {
                for (CompareSupplierTenderEntity compareSupplierTenderEntity : cstList) {
                    // A null amount is skipped in the sum but still counted: tenders of 100, null
                    // and 50 give moneyNum 150 and tenderNum 3.
                    if (null != compareSupplierTenderEntity.getTenderMny()) {
                        moneyNum = moneyNum.add(compareSupplierTenderEntity.getTenderMny());
                    }
                }
                tenderNum = BigDecimal.valueOf(cstList.size());
            }
        }
        analysisVO.setTenderNum(tenderNum);
        analysisVO.setMoneyNum(moneyNum);
        return analysisVO;
    }

    /**
     * Returns six rows, oldest first, one per month ending with the current month, each with the
     * summed non-null tender amount of tenders created that month in the child orgs; months with
     * no tenders report zero.
     */
    @Override
    public List<AnalysisVO> getPeriodMoney() {
        List<Long> commonOrgIds = new ArrayList<Long>();
        CommonResponse<List<OrgVO>> orgListResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgListResp.isSuccess()) {
            throw new BusinessException("查询组织信息失败！");
        } else {
            commonOrgIds.addAll(orgListResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        }
        //最终返回list集合
        List<AnalysisVO> analysisList = new ArrayList<>();

        //获取当前月份的前六个月的月份
        Calendar calendar = Calendar.getInstance();
        // The same yyyy-MM pattern labels tender creation times and the calendar months below, so
        // the map keys and loop keys match only while both use it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        LambdaQueryWrapper<CompareEntity> lambda2 = Wrappers.lambdaQuery();
        lambda2.in(CompareEntity::getOrgId, commonOrgIds);
        List<CompareEntity> compareEntities = compareService.list(lambda2);
        List<Long> compareIds = null;
        BigDecimal moneyTaxNum = BigDecimal.ZERO;
        // Starts empty so the month loop still produces six zero rows when no comparisons or
        // tenders exist.
        Map<String, List<CompareSupplierTenderVO>> periodMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(compareEntities)) {
            compareIds = compareEntities.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            LambdaQueryWrapper<CompareSupplierTenderEntity> lambdaTender = Wrappers.lambdaQuery();
            lambdaTender.in(CompareSupplierTenderEntity::getCompareId, compareIds);
            List<CompareSupplierTenderEntity> cstList = compareSupplierTenderService.list(lambdaTender);
            if (CollectionUtils.isNotEmpty(cstList)) {
                List<CompareSupplierTenderVO> cstVOList = BeanMapper.mapList(cstList, CompareSupplierTenderVO.class);
                for (CompareSupplierTenderVO c : cstVOList) {
                    // Each tender needs a creation time here, since SimpleDateFormat.format does
                    // not accept null.
                    Date createTime = c.getCreateTime();
                    String period = sdf.format(createTime);
                    c.setPeriod(period);
                }
                // Groups tenders by month key, e.g. three tenders created in one month become one
                // list of three under that key.
                periodMap = cstVOList.stream().collect(Collectors.groupingBy(CompareSupplierTenderVO::getPeriod));
            }
        }
        // Six passes from the current month backwards; calendar.add rolls the year, so from a
        // current month of February the keys cover February, January and four months of the
        // previous year.
        for (int i = 6; i > 0; i--) {
            Date time = calendar.getTime();
            String period = sdf.format(time);
            AnalysisVO analysisVO = new AnalysisVO();
            analysisVO.setPeriod(period);
            analysisVO.setMoneyNum(BigDecimal.ZERO);
            // Months with no tenders keep the zero set just above.
            if (periodMap.containsKey(period)) {
                List<CompareSupplierTenderVO> supplierTenderVOList = periodMap.get(period);
                // Recomputed for each month rather than carried over, so each row holds only that
                // month's total.
                moneyTaxNum = supplierTenderVOList.stream().filter(s -> s.getTenderMny() != null).map(CompareSupplierTenderVO::getTenderMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                analysisVO.setMoneyNum(moneyTaxNum);
            }
            analysisList.add(analysisVO);
            calendar.add(Calendar.MONTH, -1);
        }
        // The loop builds newest first; reversing gives the caller chronological order.
        Collections.reverse(analysisList);
        return analysisList;
    }

    /*
     * 计算趋势数量
     * */
    @Override
    public List<AnalysisVO> getPeriodCs() {
        List<Long> commonOrgIds = new ArrayList<Long>();
        CommonResponse<List<OrgVO>> orgListResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgListResp.isSuccess()) {
            throw new BusinessException("查询组织信息失败！");
        } else {
            commonOrgIds.addAll(orgListResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        }
        //最终返回list集合
        List<AnalysisVO> analysisList = new ArrayList<>();

        //获取当前月份的前六个月的月份
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        LambdaQueryWrapper<CompareEntity> lambda2 = Wrappers.lambdaQuery();
        lambda2.in(CompareEntity::getOrgId, commonOrgIds);
        List<CompareEntity> compareEntities = compareService.list(lambda2);
        List<Long> compareIds = null;
        BigDecimal moneyTaxNum = BigDecimal.ZERO;
        Map<String, List<CompareSupplierTenderVO>> periodMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(compareEntities)) {
            compareIds = compareEntities.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            LambdaQueryWrapper<CompareSupplierTenderEntity> lambdaTender = Wrappers.lambdaQuery();
            lambdaTender.in(CompareSupplierTenderEntity::getCompareId, compareIds);
            List<CompareSupplierTenderEntity> cstList = compareSupplierTenderService.list(lambdaTender);
            if (CollectionUtils.isNotEmpty(cstList)) {
                List<CompareSupplierTenderVO> cstVOList = BeanMapper.mapList(cstList, CompareSupplierTenderVO.class);
                for (CompareSupplierTenderVO c : cstVOList) {
                    Date createTime = c.getCreateTime();
                    String period = sdf.format(createTime);
                    c.setPeriod(period);
                }
                periodMap = cstVOList.stream().collect(Collectors.groupingBy(CompareSupplierTenderVO::getPeriod));
            }
        }

        //根据当前月份计算往前六个月的次数
        for (int i = 6; i > 0; i--) {
            Date time = calendar.getTime();
            String period = sdf.format(time);
            AnalysisVO analysisVO = new AnalysisVO();
            // moneyNum is fixed at zero in this series; only frequency varies.
            analysisVO.setMoneyNum(BigDecimal.ZERO);
            analysisVO.setPeriod(period);
            // Months without tenders leave frequency unset rather than assigning a value.
            if (periodMap.containsKey(period)) {
                List<CompareSupplierTenderVO> csTenderVOList = periodMap.get(period);
                analysisVO.setFrequency(csTenderVOList.size());
            }
            analysisList.add(analysisVO);
            calendar.add(Calendar.MONTH, -1);
        }
        // Reversed so rows run from oldest to current month.
        Collections.reverse(analysisList);
        return analysisList;
    }

    /*
     * 全量询价定义
     * */
    @Override
    public List<AnalysisVO> queryDetailsList() {
        //获取请求参数
        QueryParam param = new QueryParam();
        // Department users match orgId exactly; other org types match cropId against the list of
        // child org ids.
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            param.getParams().put("cropId", new Parameter("in", orgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        //进行分页处理
        Page<AnalysisVO> page = new Page<AnalysisVO>(param.getPageIndex(), param.getPageSize());
        //将请求参数封装成QueryWrapper
        com.baomidou.mybatisplus.core.conditions.query.QueryWrapper wrapper = this.changeToQueryWrapper(param);
        //查询出list
        List<AnalysisVO> list = this.baseMapper.queryDetailsList(page, wrapper);
        return list;
    }

    /*
     * 查询商品的价格范围
     * */
    @Override
    public List<AnalysisProductVO> queryProductPriceList(Page<AnalysisProductVO> page, com.baomidou.mybatisplus.core.conditions.query.QueryWrapper wrapper) {
        List<AnalysisProductVO> list = this.baseMapper.queryProductPriceList(page, wrapper);
        return list;
    }

    /*
     * 商品费率范围 （适用与 服务行业的服务费率）
     * */
    @Override
    public List<AnalysisProductVO> queryProductRateList(Page<AnalysisProductVO> page, com.baomidou.mybatisplus.core.conditions.query.QueryWrapper wrapper) {
        List<AnalysisProductVO> list = this.baseMapper.queryProductRateList(page, wrapper);
        return list;
    }

    /*
     * 查询发展优质供应商分析列表
     * */
    @Override
    public List<AnalysisSupplierVO> querySupplierList(String productName) {
        //获取请求参数
        QueryParam param = new QueryParam();
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            param.getParams().put("cropId", new Parameter("in", orgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        //进行分页处理
        Page<AnalysisSupplierVO> page = new Page<AnalysisSupplierVO>(param.getPageIndex(), param.getPageSize());
        //将请求参数封装成QueryWrapper
        com.baomidou.mybatisplus.core.conditions.query.QueryWrapper wrapper = this.changeToQueryWrapper(param);
        //查询处理list
        List<AnalysisSupplierVO> list = this.baseMapper.querySupplierList(productName, wrapper);

        // Each supplier row runs several separate queries, so cost grows with the number of
        // suppliers returned.
        for (AnalysisSupplierVO as : list) {
            //1.当前供应商报价商品次数
            LambdaQueryWrapper<CompareProductEntity> lambda = Wrappers.lambdaQuery();
            //2.参与比价项目的数量(供应商投标比价项目的数量)
            //3.参与比价商品的次数 tenderNum
            //4.不含税均价
            //5.含税均价
            lambda.like(CompareProductEntity::getProductName, productName);
            // This count has no supplier filter, so every row gets the same number of product
            // records whose name contains productName.
            List<CompareProductEntity> compareProductEntities1 = compareProductService.list(lambda);
            as.setProductCompareNum(BigDecimal.valueOf(compareProductEntities1.size()));

            LambdaQueryWrapper<CompareSupplierTenderEntity> lambda2 = Wrappers.lambdaQuery();
            // Tenders are matched by exact supplier name; their distinct compare ids scope both
            // the tender count and the averages.
            lambda2.eq(CompareSupplierTenderEntity::getTenderSupplierName, as.getSupplierName());
            List<Long> supplierCompareIdList = compareSupplierTenderService.list(lambda2).stream().map(CompareSupplierTenderEntity::getCompareId).distinct().collect(Collectors.toList());
            if (supplierCompareIdList != null && supplierCompareIdList.size() > 0) {
                //查询供应商对应的报价id
                LambdaQueryWrapper<CompareSupplierEntity> lambda3 = Wrappers.lambdaQuery();
                // Supplier ids are narrowed to this supplier's name inside the comparisons it
                // tendered for.
                lambda3.in(CompareSupplierEntity::getCompareId, supplierCompareIdList).eq(CompareSupplierEntity::getSupplierName, as.getSupplierName());
                List<Long> supplierIds = compareSupplierService.list(lambda3).stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                // An empty productName counts the supplier's compare supplier records; otherwise
                // the count is of its product records whose name contains productName. productName
                // must be non-null, as equals is called on it.
                if (productName.equals("")) {
                    as.setTenderNum(BigDecimal.valueOf(supplierIds.size()));
                } else {
                    LambdaQueryWrapper<CompareProductEntity> lambda4 = Wrappers.lambdaQuery();
                    lambda4.in(CompareProductEntity::getSupplierId, supplierIds).like(CompareProductEntity::getProductName, productName);
                    as.setTenderNum(BigDecimal.valueOf(compareProductService.list(lambda4).size()));
                }
            }
            // Repeats the tender query from above to get the same compare ids for the average
            // section.
            List<Long> compareIdList = compareSupplierTenderService.list(lambda2).stream().map(CompareSupplierTenderEntity::getCompareId).distinct().collect(Collectors.toList());
            if (compareIdList != null && compareIdList.size() > 0) {
                //查询报价类型为0的报价记录id
                LambdaQueryWrapper<CompareEntity> lambda5 = Wrappers.lambdaQuery();
                // Only comparisons with quote type 0 feed the price averages.
                lambda5.in(CompareEntity::getId, compareIdList).eq(CompareEntity::getQuoteType, 0);
                List<Long> compareQuoteTypeIds = compareService.list(lambda5).stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                if (compareQuoteTypeIds != null && compareQuoteTypeIds.size() > 0) {
                    //查询供应商对应的报价id
                    LambdaQueryWrapper<CompareSupplierEntity> lambda6 = Wrappers.lambdaQuery();
                    //供应商不含税均价（服务保障期内）= （sum(保障期内投标不含税价格 - fill_price）/ sum(tenderNum)
                    lambda6.in(CompareSupplierEntity::getCompareId, compareQuoteTypeIds).eq(CompareSupplierEntity::getSupplierName, as.getSupplierName());
                    List<Long> supplierQuoteTypeIds = compareSupplierService.list(lambda6).stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                    if (supplierQuoteTypeIds != null && supplierQuoteTypeIds.size() > 0) {
                        LambdaQueryWrapper<CompareProductEntity> lambda7 = Wrappers.lambdaQuery();
                        lambda7.in(CompareProductEntity::getSupplierId, supplierQuoteTypeIds).like(CompareProductEntity::getProductName, productName);
                        List<CompareProductEntity> compareProductEntities = compareProductService.list(lambda7);
                        // Sums are taken over all matching products of this supplier across those
                        // comparisons.
                        BigDecimal productPriceSum = compareProductEntities.stream().map(CompareProductEntity::getProductPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal productFillSum = compareProductEntities.stream().filter(s -> s.getFillPrice() != null).map(CompareProductEntity::getFillPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal tenderNumSum = compareProductEntities.stream().map(CompareProductEntity::getTenderNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // Mean is (sum of prices minus sum of non-null fill prices) over total
                        // tenderNum, two decimals, rounding mode 4 (half up). Prices 100 and 80,
                        // fills 10 and 20, tenderNum 2 and 3 give (180-30)/5 = 30.00; a zero
                        // tenderNum total yields zero.
                        as.setMeticMeanValue(tenderNumSum.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (((productPriceSum.subtract(productFillSum))).divide(tenderNumSum, 2, 4)));

                        BigDecimal weighPrice = BigDecimal.ZERO;
                        // Each product with a fill price adds (price minus fill) times its
                        // tenderNum; with the numbers above (90*2 + 60*3)/5 = 72.00.
                        for (CompareProductEntity cp : compareProductEntities) {
                            if (cp.getFillPrice() != null) {
                                weighPrice = weighPrice.add((cp.getProductPrice().subtract(cp.getFillPrice())).multiply(cp.getTenderNum()));
                            }
                        }
                        // The divisor is the total tenderNum of all products, including those
                        // skipped for lacking a fill price.
                        as.setWeighMeanValue(tenderNumSum.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (weighPrice.divide(tenderNumSum, 2, 4)));
                    }
                }
                LambdaQueryWrapper<CompareEntity> lambda8 = Wrappers.lambdaQuery();
                // Comparisons with quote type 1 feed the rate averages, computed against the same
                // compare ids.
                lambda8.in(CompareEntity::getId, compareIdList).eq(CompareEntity::getQuoteType, 1);
                List<Long> compareQuoteTypeIds2 = compareService.list(lambda8).stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                if (compareQuoteTypeIds2 != null && compareQuoteTypeIds2.size() > 0) {
                    //查询供应商对应的报价id
                    LambdaQueryWrapper<CompareSupplierEntity> lambda9 = Wrappers.lambdaQuery();
                    lambda9.in(CompareSupplierEntity::getCompareId, compareQuoteTypeIds2).eq(CompareSupplierEntity::getSupplierName, as.getSupplierName());
                    List<Long> supplierQuoteTypeIds2 = compareSupplierService.list(lambda9).stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                    if (supplierQuoteTypeIds2 != null && supplierQuoteTypeIds2.size() > 0) {
                    LambdaQueryWrapper<CompareProductEntity> lambda10 = Wrappers.lambdaQuery();
                    lambda10.in(CompareProductEntity::getSupplierId, supplierQuoteTypeIds2).like(CompareProductEntity::getProductName, productName);
                    List<CompareProductEntity> compareProductEntities2 = compareProductService.list(lambda10);
                    BigDecimal productPriceSum2 = compareProductEntities2.stream().filter(s -> s.getProductLowerRate() != null).map(CompareProductEntity::getProductLowerRate).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal productFillSum2 = compareProductEntities2.stream().filter(s -> s.getFillPrice() != null).map(CompareProductEntity::getFillPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal tenderNumSum2 = compareProductEntities2.stream().map(CompareProductEntity::getTenderNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // The subtraction is reversed here: sum of fill prices minus sum of non-null
                    // lower rates, over total tenderNum. Fills 5 and 7, lower rates 3 and 4,
                    // tenderNum 1 and 1 give (12-7)/2 = 2.50.
                    as.setMeticMeanRate(tenderNumSum2.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : ((productFillSum2.subtract(productPriceSum2)).divide(tenderNumSum2, 2, 4)));

                    BigDecimal weighRate = BigDecimal.ZERO;
                    for (CompareProductEntity cp : compareProductEntities2) {
                        // Only products with both a fill price and a lower rate add to the
                        // weighted sum: with the same numbers (2*1 + 3*1)/2 = 2.50.
                        if (cp.getFillPrice() != null && cp.getProductLowerRate() != null) {
                            weighRate = weighRate.add((cp.getFillPrice().subtract(cp.getProductLowerRate())).multiply(cp.getTenderNum()));
                        }
                    }
                    as.setWeighMeanRate(tenderNumSum2.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (weighRate.divide(tenderNumSum2, 2, 4)));
                    }
                }
            }
        }
        // Rows are updated in place; a supplier with no matching tenders keeps the tender count
        // and averages the mapper returned.
        return list;
    }
}
