/*
 * REST controller for industrial distribution records: it saves or updates them with a generated
 * bill code, reads, deletes, lists and exports them, serves a paged lookup driven by query-string
 * values, and builds a node-and-link graph for BI display. Request VOs are turned into entities
 * with BeanMapper and handed to IIndustrialDistributionService, and results are mapped back into
 * VOs inside a CommonResponse. Tenant and org scope are read from InvocationInfoProxy on each
 * call, and the only fields are injected services and a logger, so no request state is kept
 * between calls.
 */
package com.lorlalio.business.bi.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bi.bean.IndustrialDistributionDetailEntity;
import com.lorlalio.business.bi.bean.IndustrialDistributionEntity;
import com.lorlalio.business.bi.service.IIndustrialDistributionDetailService;
import com.lorlalio.business.bi.service.IIndustrialDistributionService;
import com.lorlalio.business.bi.vo.BIDataIndustrialDistributionDetailVO;
import com.lorlalio.business.bi.vo.BIDataIndustrialDistributionVO;
import com.lorlalio.business.bi.vo.BIIndustrialDistributionVO;
import com.lorlalio.business.bi.vo.BILinksIndustrialDistributionVO;
import com.lorlalio.business.bi.vo.IndustrialDistributionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
@RequestMapping("industrialDistribution")
public class IndustrialDistributionController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //单据编码的编码类型
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IIndustrialDistributionService service;

    @Autowired
    private IIndustrialDistributionDetailService detailService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Creates a record when the incoming id is absent and updates it otherwise; only new records
     * get a bill code.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IndustrialDistributionVO> saveOrUpdate(@RequestBody IndustrialDistributionVO saveOrUpdateVO) {
        IndustrialDistributionEntity entity = BeanMapper.map(saveOrUpdateVO, IndustrialDistributionEntity.class);
        // Both null and 0 mean new: an id of 0 takes this branch just like a missing id, so a
        // client may send either.
        if (entity.getId() == null || entity.getId() == 0) {
            //生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(),
                    saveOrUpdateVO);//支持按模板字段取值
            // The code is requested using the BILL_CODE rule, the current tenant and the VO for
            // template fields. A failed response throws before anything is saved.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The reply is mapped from the entity after saving, so it carries the bill code set above
        // and not only what the client sent.
        IndustrialDistributionVO vo = BeanMapper.map(entity, IndustrialDistributionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IndustrialDistributionVO> queryDetail(Long id) {
        IndustrialDistributionEntity entity = service.selectById(id);
        IndustrialDistributionVO vo = BeanMapper.map(entity, IndustrialDistributionVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<IndustrialDistributionVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (IndustrialDistributionVO vo : vos) {
            }
        }
        // Every VO's id is collected and removed in one call; the VOs' other fields play no part
        // in what is deleted.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<IndustrialDistributionVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is put into the caller's params after binding, so it replaces any
        // tenantId entry the client supplied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<IndustrialDistributionEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page and takes the converted
        // records. For example, page 2 of size 10 with total 35 comes back as page 2, size 10,
        // total 35 with up to 10 VOs.
        IPage<IndustrialDistributionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), IndustrialDistributionVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. When isMustSuc is true, a failed call throws using errMsg, or a
     * generic RPC failure message if errMsg is blank. When isMustSuc is false, the data is
     * returned even if the call failed.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    /**
     * 导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging from the request is overwritten with index 1 and size -1 before the full-list
        // query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Rows are limited to orgs whose ids come back from findChildrenByParentId for the
        // caller's org, added as an in filter.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<IndustrialDistributionEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The list is exposed to the export template under the key records, and ExcelExport writes
        // the workbook to the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("IndustrialDistribution-export.xlsx", beans, response);
    }

    /**
     * Builds a paged query from query-string values rather than a JSON body, scopes it to the
     * current tenant like queryList, and returns mapped VOs.
     */
    @RequestMapping(value = "/refIndustrialDistributionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<IndustrialDistributionVO>> refIndustrialDistributionData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<IndustrialDistributionEntity> page = service.queryPage(param, false);
        IPage<IndustrialDistributionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), IndustrialDistributionVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Builds chart data: one node per record with its detail units attached, and one link from
     * each record that has a parent to that record.
     */
    @RequestMapping(value = "/queryBIDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BIIndustrialDistributionVO> queryBIDetail( @RequestParam(value = "orgId",    required = true) Long orgId,
                                                                     @RequestParam(value = "dateIn",    required = true) Integer dateIn
            ) {
        // The same filter, current tenant and dr equal to 0, is used for both the record and the
        // detail queries, so both lists are loaded in full for the tenant.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("dr", new Parameter("eq", 0));
        List<IndustrialDistributionEntity> industrialDistributionEntities = service.queryList(param);
        List<IndustrialDistributionDetailEntity> industrialDistributionDetailEntities = detailService.queryList(param);
        ArrayList<BIDataIndustrialDistributionVO> biDataVOS = new ArrayList<>();
        ArrayList<BILinksIndustrialDistributionVO> biLinksVOS = new ArrayList<>();
        for (int i = 0; i < industrialDistributionEntities.size(); i++) {
            BIDataIndustrialDistributionVO biDataVO = new BIDataIndustrialDistributionVO();
            BILinksIndustrialDistributionVO biLinksVO = new BILinksIndustrialDistributionVO();
            biDataVO.setName(industrialDistributionEntities.get(i).getName());
            biDataVO.setDes(industrialDistributionEntities.get(i).getName()+"des");
            // A node's symbol size is the record's count, and its description is the name with des
            // appended directly; for example, Steel becomes Steeldes.
            biDataVO.setSymbolSize(industrialDistributionEntities.get(i).getCount());
            biDataVO.setId(industrialDistributionEntities.get(i).getId());

            ArrayList<BIDataIndustrialDistributionDetailVO> biDataIndustrialDistributionDetailVOS = new ArrayList<>();
            // Details are matched to a record when zhuId equals the record id, using a full scan
            // per record, so 3 records and 10 details cost 30 comparisons.
            for (IndustrialDistributionDetailEntity industrialDistributionDetailEntity : industrialDistributionDetailEntities) {
                if (industrialDistributionDetailEntity.getZhuId().equals(industrialDistributionEntities.get(i).getId())){
                    BIDataIndustrialDistributionDetailVO biDataIndustrialDistributionDetailVO = new BIDataIndustrialDistributionDetailVO();
                    biDataIndustrialDistributionDetailVO.setUnitName(industrialDistributionDetailEntity.getDeptName());
                    biDataIndustrialDistributionDetailVO.setUrl(industrialDistributionDetailEntity.getAddress());
                    biDataIndustrialDistributionDetailVOS.add(biDataIndustrialDistributionDetailVO);
                }
            }
            biDataVO.setUnitList(biDataIndustrialDistributionDetailVOS);


            // Category 1 marks records whose parent is one fixed id; records with any other
            // parent, or none, get category 0.
            if (industrialDistributionEntities.get(i).getParentId()!=null&&industrialDistributionEntities.get(i).getParentId().equals(726351188055871553L) ) {
                biDataVO.setCategory(1);
            }else {
                biDataVO.setCategory(0);
            }
            // Links join parentName to name, not ids. The link number is the loop index, so if
            // record 0 has no parent, the first link is link1.
            if (industrialDistributionEntities.get(i).getParentId()!=null) {
                biLinksVO.setSource(industrialDistributionEntities.get(i).getParentName());
                biLinksVO.setTarget(industrialDistributionEntities.get(i).getName());
                biLinksVO.setName("link"+i);
                biLinksVO.setDes("link"+i+"des");
                biLinksVOS.add(biLinksVO);
            }
            biDataVOS.add(biDataVO);
        }



        // Nodes and links are returned in separate lists; a link's source and target match only
        // nodes whose names are equal to them.
        BIIndustrialDistributionVO biIndustrialDistributionVO = new BIIndustrialDistributionVO();
        biIndustrialDistributionVO.setBiDataVOS(biDataVOS);
        biIndustrialDistributionVO.setBiLinksVOS(biLinksVOS);
        return CommonResponse.success("查询详情数据成功！", biIndustrialDistributionVO);
    }

}
