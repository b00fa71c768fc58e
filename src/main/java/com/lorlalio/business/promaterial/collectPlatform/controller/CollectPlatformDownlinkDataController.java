/*
 * Spring MVC controller for downlink data records collected from a platform, mapped under
 * "collectPlatformDownlinkData". Each endpoint builds or adjusts a QueryParam and hands it to
 * ICollectPlatformDownlinkDataService, then maps the returned entities to VOs with BeanMapper and
 * wraps them in a CommonResponse. The list, detail-list, export and reference queries add the
 * current tenant id from InvocationInfoProxy as an equality filter. The summary list pages in
 * memory: it groups rows by bidding code and attaches a summed amount to each group. The downlink
 * endpoint passes request parameters to the service to start a synchronisation.
 */
package com.lorlalio.business.promaterial.collectPlatform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.business.promaterial.collectPlatform.service.ICollectPlatformDownlinkDataService;
import com.lorlalio.business.promaterial.collectPlatform.vo.CollectPlatformDownlinkDataSummaryVO;
import com.lorlalio.business.promaterial.collectPlatform.vo.CollectPlatformDownlinkDataVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("collectPlatformDownlinkData")
public class CollectPlatformDownlinkDataController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used only by downLinkData to log the start of a synchronisation.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	@Autowired
	private ICollectPlatformDownlinkDataService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * @param saveOrUpdateVO 保存数据对象
     * @description 新增与保存数据方法
     */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<CollectPlatformDownlinkDataVO> saveOrUpdate(@RequestBody CollectPlatformDownlinkDataVO saveOrUpdateVO) {
        // The service decides between insert and update and builds the response itself.
        return service.saveOrUpdate(saveOrUpdateVO);
    }

    /**
    * @description 详情数据查询方法
    * @param id 被查询数据在数据库中的id，从前端直接传回来的
    * @return CollectPlatformDownlinkDataVO
    */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CollectPlatformDownlinkDataVO> queryDetail(Long id){
        CollectPlatformDownlinkDataEntity entity = service.selectById(id);
        // A missing id reaches BeanMapper.map with whatever selectById returns, so the VO mirrors
        // that result.
        CollectPlatformDownlinkDataVO vo = BeanMapper.map(entity, CollectPlatformDownlinkDataVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }  

    /**
     * 批量删除数据
     */
	@SuppressWarnings("unused")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CollectPlatformDownlinkDataVO> vos) {
		//判断传入id是否不为空
		if(ListUtil.isNotEmpty(vos)) {
		    for (CollectPlatformDownlinkDataVO vo : vos) {
            }
		}
		// Ids are read from each VO via BaseVO::getId and removed in one service call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}


    /**
     * @description  分页列表展示
     */
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<CollectPlatformDownlinkDataSummaryVO>> list(@RequestBody QueryParam param) {
		// Fuzzy fields are database column names appended to the caller's list, so any fields sent
		// by the client stay in effect as well.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("bidding_code");
		fuzzyFields.add("bidding_way");
		fuzzyFields.add("purchase_type");
		fuzzyFields.add("supplier_name");
        fuzzyFields.add("purchase_code");
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
		orderMap.put("bidding_code","desc");
		orderMap.put("material_code","desc");
		param.setOrderMap(orderMap);
		// The whole matching result is loaded here, because grouping and paging below happen in
		// memory, not in the database.
		List<CollectPlatformDownlinkDataEntity> collectPlatformDownlinkDataEntities = service.queryList(param,false);
		// groupingBy drops rows without a bidding code. Each list keeps query order, so within a
		// group rows follow the material_code desc ordering requested above.
		Map<String, List<CollectPlatformDownlinkDataEntity>> summaryMap = collectPlatformDownlinkDataEntities.stream().filter(entry -> entry.getBiddingCode() != null).collect(Collectors.groupingBy(CollectPlatformDownlinkDataEntity::getBiddingCode)); // 按bidding_code分组汇总
		ArrayList<CollectPlatformDownlinkDataEntity> summaryList = Lists.newArrayList();
		// One row per bidding code, the first in its group, stands for the whole group in the
		// summary page.
		summaryMap.forEach((k, v) -> summaryList.add(v.get(0)));
		// Orders groups by creation time of their representative row, earliest first, overriding
		// the bidding_code order of the query.
		summaryList.sort((o1, o2) -> {
			Date d1 = o1.getCreateTime();
			Date d2 = o2.getCreateTime();
			if (d1.before(d2)) {
				return -1;
			} else if (d1.after(d2)) {
				return 1;
			} else {
				return 0;
			}
		});

        // Cuts out the requested page from the full summary list using pageIndex and pageSize,
        // after mapping every group to a summary VO.
        List<CollectPlatformDownlinkDataSummaryVO> resList = PageUtil.listToPage(BeanMapper.mapList(summaryList, CollectPlatformDownlinkDataSummaryVO.class), param.getPageIndex(), param.getPageSize());
        // 分组求和
		Map<String, BigDecimal> sumByBiddingCode = collectPlatformDownlinkDataEntities.stream()
                .filter(entity -> entity.getBiddingCode() != null) // 忽略空值
                .collect(Collectors.groupingBy(
                        CollectPlatformDownlinkDataEntity::getBiddingCode, // 按bidding_code分组
                        Collectors.reducing(
                                BigDecimal.ZERO, // 初始值为0
                                entity -> {
                                    // 处理null值：将null替换为0
                                    BigDecimal num = entity.getPurchaseNum() != null
                                            ? entity.getPurchaseNum()
                                            : BigDecimal.ZERO;
                                    BigDecimal price = entity.getPurchasePrice() != null
                                            ? entity.getPurchasePrice()
                                            : BigDecimal.ZERO;
                                    // 计算乘积并保留两位小数
                                    return num.multiply(price).setScale(2, RoundingMode.HALF_UP);
                                },
                                BigDecimal::add // 累加乘积
                        )
                ));
		// Every summary VO came from a row with a non-null bidding code, so each finds its sum in
		// the map.
		resList.forEach(r -> r.setCollectMoney(sumByBiddingCode.get(r.getBiddingCode())));
        // The total is the number of distinct bidding codes, so paging counts groups, not rows.
        IPage<CollectPlatformDownlinkDataSummaryVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize(), summaryMap.size());
        pageData.setRecords(resList);
        return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * @description  分页列表展示明细
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CollectPlatformDownlinkDataVO>> queryList(@RequestBody QueryParam param) {
        // Unlike list, this detail query pages in the service and returns every row, not one per
        // bidding code.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("bidding_code");
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("bidding_code","desc");
        orderMap.put("material_code","desc");
        param.setOrderMap(orderMap);
        IPage<CollectPlatformDownlinkDataEntity> page = service.queryPage(param,false);
        // Page number, size and total are copied from the entity page so only the record type
        // changes.
        IPage<CollectPlatformDownlinkDataVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CollectPlatformDownlinkDataVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * With isMustSuc true a failed response throws BusinessException, using errMsg when it is not
     * blank or a default message otherwise. With isMustSuc false the data is returned even from a
     * failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		//参数-租户id
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Resets paging to the first page with size -1 before the list query, whatever paging the
        // client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
		List<CollectPlatformDownlinkDataEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// Fills the named workbook template with the rows under the "records" key and writes it
		// straight to the servlet response, so the method returns nothing.
		ExcelExport.getInstance().export("CollectPlatformDownlinkData-export.xlsx", beans, response);
	}

    /**
     * Reference (picker) query: paged rows filtered by optional project and supplier from a JSON
     * condition string, limited to rows with remaining quantity.
     */
    @RequestMapping(value = "/refCollectPlatformData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CollectPlatformDownlinkDataVO>> refCollectPlatformData(@RequestParam Integer pageNumber,
                                                                                         @RequestParam Integer pageSize,
                                                                                         String condition,
                                                                                         String searchObject,
                                                                                         String searchText){
        QueryParam param = new QueryParam();
        // These fuzzy fields are entity property names, unlike the column names used by list and
        // queryList.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("sourceId");
        fuzzyFields.add("biddingCode");
        fuzzyFields.add("code");
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("model");
        fuzzyFields.add("def1");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // condition is a JSON object string. When it is absent or parses to null, both optional
        // filters are skipped.
        Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
        if (conditionMap != null && null != conditionMap.get("projectId")) {
            // Converting via toString accepts projectId as a JSON number or string, e.g. "42" or
            // 42 → 42L. Non-numeric text throws NumberFormatException.
            Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
            param.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (conditionMap != null && null != conditionMap.get("supplierId")) { // 根据供应商id筛选
            // supplierId is compared as a string, whatever JSON type was sent.
            param.getParams().put("supplierId", new Parameter("eq", conditionMap.get("supplierId").toString()));
        }
        // A raw SQL fragment keeps only rows whose surplus_nums is above zero, so fully used rows
        // never appear in the picker.
        param.getParams().put("surplusNums", new Parameter("sql", "surplus_nums > 0"));
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));

        IPage<CollectPlatformDownlinkDataEntity> page = service.queryPage(param,false);
        IPage<CollectPlatformDownlinkDataVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CollectPlatformDownlinkDataVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/downLinkData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> downLinkData(HttpServletRequest request) {
        String type = request.getParameter("type");
        // Without a type the service is never called and an error response is returned.
        if (StringUtils.isEmpty(type))
            return CommonResponse.error("请求param中缺少参数type");
        // CODE is optional and reaches the service as null when absent.
        String CODE = request.getParameter("CODE");
        logger.info("com.lorlalio.business.promaterial.collectPlatform.controller.CollectPlatformDownlinkDataController.downLinkData开始同步下行数据");
        return service.downLinkData(type,CODE);
    }

}
