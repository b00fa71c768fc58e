/*
 * Serves HTTP endpoints for monthly contract rent records: save, detail lookup, batch delete, a
 * paged list limited by organization scope, Excel export, and a reference lookup that joins rent
 * rows with material data. Each endpoint converts between the VO sent or returned and the entity
 * handled by IContractMonthRentService through BeanMapper. The list and export endpoints add a
 * tenant filter from InvocationInfoProxy and an organization filter built from the org service's
 * child-organization lookup. getRespData unwraps those RPC responses and turns a failed one into a
 * BusinessException. The reference endpoint builds its whole result in memory and only then cuts
 * out the requested page.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.business.pro.rmat.service.IContractMonthRentService;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.pro.rmat.vo.ContractMonthRentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("contractMonthRent")
public class ContractMonthRentController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IShareMaterialApi materialApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Key passed to the bill code service when a record arrives without an id.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code"; //编码生成器

    @Autowired
    private IContractMonthRentService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractMonthRentVO> saveOrUpdate(@RequestBody ContractMonthRentVO saveOrUpdateVO) {
        // The id check below reads the mapped entity, so a VO id of null or 0 carries over
        // unchanged.
        ContractMonthRentEntity entity = BeanMapper.map(saveOrUpdateVO, ContractMonthRentEntity.class);

        // Both a null and a zero id count as a new record, and only then is a bill code requested.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            //编码生成

            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response throws here, so the save below never runs for that request.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        // The same entity instance is mapped back into the response, so any values the service
        // sets on it during the save appear in the returned VO.
        service.saveOrUpdate(entity, false);

        ContractMonthRentVO vo = BeanMapper.map(entity, ContractMonthRentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 详情查询
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractMonthRentVO> queryDetail(Long id) {
        ContractMonthRentEntity entity = service.selectById(id);
        ContractMonthRentVO vo = BeanMapper.map(entity, ContractMonthRentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractMonthRentVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ContractMonthRentVO vo : vos) {
            }
        }
        // Ids are taken from every VO in the request and removed in a single call, with true
        // passed through to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractMonthRentVO>> queryList(@RequestBody QueryParam param) {

        List<String> fields = param.getFuzzyFields();
        // Map.put replaces any tenantId filter the client sent, so results stay within the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 按用户授权组织（无则按当前组织）的本下组织过滤，部门与其他组织分开处理
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of numeric ids, for example "3,7" becomes [3, 7];
        // any part that Long.parseLong cannot read throws NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // With isMustSuc set to true, a failed org-service response stops the query with the
            // given message.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organizations of type 5 go to the department list and all other types go to the general
        // list.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // General organizations take priority: if any are present, only the orgId filter is set
        // and departments are ignored. Example: children of types {1, 5} give orgId in [id of the
        // type-1 org]. The projectDepartmentId filter is used only when every child is type 5, and
        // an empty child list adds no organization filter.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else {
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
            }
        }
        IPage<ContractMonthRentEntity> page = service.queryPage(param, false);
        // Current page, size and total are copied from the entity page so that only the records
        // need converting.
        IPage<ContractMonthRentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractMonthRentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 解析出值
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false, data is returned even from a failed response. A blank errMsg
        // falls back to the generic RPC failure message.
        if (isMustSuc && !resp.isSuccess())
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Export always starts at page 1 with size -1, whatever paging the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Export scope uses only the children of the current organization, without the user's
        // authorized organizations or the department split used by queryList.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ContractMonthRentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template reads the rows under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("ContractMonthRent-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/prormatMonthRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractMonthRentVO>> prormatMonthRef(@RequestParam("pageNumber") Integer pageNumber, @RequestParam("pageSize") Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // These fields are the ones given for fuzzy matching of searchText.
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialTypeName");
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("spec");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON object string, and only its contractId is used. Example:
        // {"contractId":"42"} goes through toString and Long.valueOf to an eq 42 filter.
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if (null != conditionMap.get("contractId")) {
                Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
                param.getParams().put("contractId", new Parameter("eq", contractId));
            }
        }

        // Newest first. This order also decides which row per material type is kept as the
        // template in mapType below.
        param.getOrderMap().put("createTime", "desc");
        List<ContractMonthRentEntity> resList = service.queryList(param);
        //先根据材料id处理，然后根据材料类型进行参照
        //1、根据ID找到材料，用材料科目字段替换科目字段！！！！
        //2、得到所有材料类型id，进行材料信息匹配，用材料id和材料科目字段替换本条数据！！！

        List<ContractMonthRentVO> resDateList = new ArrayList<>();
        List<ContractMonthRentVO> records = BeanMapper.mapList(resList, ContractMonthRentVO.class);
        List<Long> ids = new ArrayList<>();
        List<Long> materialTypeIds = new ArrayList<>();

        Map<Long, ContractMonthRentVO> mapType = new HashMap<>();
        //有值的根据id找材料，没值的根据材料类型id匹配
        if (CollectionUtils.isNotEmpty(records)) {
            // Rows with a material id are looked up directly. Rows without one contribute their
            // type id, and only the first, newest row of each type is kept as the template.
            records.forEach(e -> {
                if (null != e.getMaterialId()) {
                    ids.add(e.getMaterialId());
                } else {
                    materialTypeIds.add(e.getMaterialTypeId());
                    //材料类型相同的话，只取一条记录当做参照
                    if (!mapType.containsKey(e.getMaterialTypeId())) {
                        mapType.put(e.getMaterialTypeId(), e);
                    }
                }
            });
        }
        // A failed or empty material response throws nothing; the rows that carry a material id
        // are simply left out of the result.
        CommonResponse<List<MaterialVO>> resp = materialApi.queryMaterialByIds(ids);
        if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
            // Collectors.toMap throws IllegalStateException if the service returns two materials
            // with the same id.
            Map<Long, MaterialVO> map = resp.getData().stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity()));
            records.forEach(vo -> {
                // Rows whose material is not in the response are left out. Matched rows get the
                // material's subject in place of their own.
                if (null != vo.getMaterialId() && map.containsKey(vo.getMaterialId())) {
                    MaterialVO material = map.get(vo.getMaterialId());
                    vo.setSubjectId(material.getSubjectId());
                    vo.setSubjectName(material.getSubjectName());
                    resDateList.add(vo);
                }
            });
        }

        //第二步材料须根据材料分类过滤
        CommonResponse<List<MaterialVO>> respType = materialApi.queryMaterialByCategoryId(materialTypeIds);
        // Each material returned for the listed categories becomes one output row, so one template
        // row can expand into many.
        if (respType.isSuccess() && CollectionUtils.isNotEmpty(respType.getData())) {
            List<MaterialVO> listType = respType.getData();
            if (CollectionUtils.isNotEmpty(listType)) {
                listType.forEach(e -> {
                    // The category's template row is copied, then its id is replaced by the
                    // material's id, so these output rows carry material ids as ids. Example: one
                    // type-8 row and three materials in category 8 give three rows.
                    ContractMonthRentVO contractMonthRentVO = BeanMapper.map(mapType.get(e.getCategoryId()), ContractMonthRentVO.class);
                    contractMonthRentVO.setId(e.getId());
                    contractMonthRentVO.setMaterialId(e.getId());
                    contractMonthRentVO.setMaterialCode(e.getCode());
                    contractMonthRentVO.setMaterialName(e.getName());
                    contractMonthRentVO.setSubjectId(e.getSubjectId());
                    contractMonthRentVO.setSubjectName(e.getSubjectName());
                    contractMonthRentVO.setSpec(e.getSpec());
                    contractMonthRentVO.setUnitId(e.getUnitId());
                    contractMonthRentVO.setUnitName(e.getUnitName());
                    resDateList.add(contractMonthRentVO);
                });
            }
        }
        // The total is the size of the whole assembled list, counted before PageUtil cuts out the
        // page for pageNumber and pageSize.
        IPage<ContractMonthRentVO> pageData = new Page<>(pageNumber, pageSize, resDateList.size());
        pageData.setRecords(PageUtil.listToPage(resDateList, pageNumber, pageSize));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
