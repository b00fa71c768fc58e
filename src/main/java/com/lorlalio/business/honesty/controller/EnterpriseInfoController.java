/*
 * Serves HTTP endpoints under "enterpriseInfo" for enterprise records and their performance data.
 * Request VOs are converted to and from EnterpriseInfoEntity with BeanMapper, and storage is
 * handed to IEnterpriseInfoService. The list, export and reference queries each build a
 * QueryParam, inject the current tenant from InvocationInfoProxy and pass it to the service. The
 * attachment endpoint either looks up files by the record id directly or first gathers related ids
 * from the contract pool and completion work reports, then makes one bulk attachment lookup.
 * Results are wrapped in CommonResponse, except the Excel export, which writes straight to the
 * servlet response.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.honesty.bean.EnterpriseInfoEntity;
import com.lorlalio.business.honesty.service.IEnterpriseInfoService;
import com.lorlalio.business.honesty.vo.EnterpriseInfoVO;
import com.lorlalio.business.honesty.vo.EnterprisePerformanceVO;
import com.lorlalio.business.market.api.IWorkReportApi;
import com.lorlalio.business.market.vo.CompletionWorkReportVO;
import com.lorlalio.business.market.vo.WorkReportQueryVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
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
@RequestMapping("enterpriseInfo")
public class EnterpriseInfoController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Attachment lookups used by queryPerformanceFileList, either by one source id or by a list of
     * source ids filtered by type codes.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Contract pool lookup used to find construction-contract records tied to a project id.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Org tree lookup used by excelExport to limit rows to the child orgs of the caller's org.
     */
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IEnterpriseInfoService service;

    /**
     * Work report lookup used to find completion reports for a project id.
     */
    @Autowired
    private IWorkReportApi workReportApi;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EnterpriseInfoVO> saveOrUpdate(@RequestBody EnterpriseInfoVO saveOrUpdateVO) {
        // The VO is copied into a new entity and that same entity is passed to the service, so
        // mapping it back afterwards returns its state after the save call, including any values
        // the save set on it.
        EnterpriseInfoEntity entity = BeanMapper.map(saveOrUpdateVO, EnterpriseInfoEntity.class);
        service.saveOrUpdate(entity,false);
        EnterpriseInfoVO vo = BeanMapper.map(entity, EnterpriseInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EnterpriseInfoVO> queryDetail(Long id) {
        EnterpriseInfoEntity entity = service.selectById(id);
        EnterpriseInfoVO vo = BeanMapper.map(entity, EnterpriseInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EnterpriseInfoVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (EnterpriseInfoVO vo : vos) {
            }
        }
        // Ids are taken from every submitted VO and removed in a single batch call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryPerformanceList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EnterprisePerformanceVO>> queryPerformanceList(@RequestBody QueryParam param) {
        // 模糊查询字段和租户ID
        List<String> fuzzyFields = param.getFuzzyFields();
        // The three project fields are appended to whatever fuzzy fields the client sent, so both
        // sets apply to the search text.
        fuzzyFields.addAll(Arrays.asList("projectNo", "projectName", "partyA"));
        // The tenant filter is set on the server and overwrites any tenantId the client put in
        // params, which keeps each page within the caller's tenant.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //按照创建时间倒序
        param.getOrderMap().put("createTime","desc");
        // 封装查询条件
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // Page index and size come straight from the request; the Page is handed to the service
        // with the wrapper and then receives the returned rows as its records.
        Page<EnterprisePerformanceVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // 执行查询操作
        List<EnterprisePerformanceVO> winningBidVOS = service.queryPerformanceList(page, wrapper);
        page.setTotal(page.getTotal());
        page.setRecords(winningBidVOS);
        // 返回成功结果
        return CommonResponse.success("查询列表数据成功！", page);
    }

    @RequestMapping(value = "/queryPerformanceFileList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> queryPerformanceFileList(@RequestBody EnterprisePerformanceVO performanceVO){
        Long id = performanceVO.getId();
        String sourceType = performanceVO.getSourceType();
        if (StringUtils.isBlank(sourceType)) {
            // The source type decides which lookup path runs below, so it must be present before
            // any query is made.
            throw new BusinessException("来源类型不能为空");
        }
        if (id == null) {
            throw new BusinessException("id不能为空");
        }
        List<AttachmentVO> fileVOList = new ArrayList<>();


        // The literal "新增" source type means attachments are filed directly against this id, so
        // one lookup by source id is enough; any other non-blank value takes the aggregated path.
        if ("新增".equals(sourceType)) {
            CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(id, null, null, null);
            if (listCommonResponse.isSuccess()) {
                fileVOList = listCommonResponse.getData();
                // Stored type codes are rewritten in place to display labels, so the client sees
                // labels rather than codes; any code other than the three known ones is left
                // unchanged.
                for (AttachmentVO datum : fileVOList) {
                    String source = datum.getSourceType();
                    if ("zhongbiaoFile".equals(source)) {
                        datum.setSourceType("中标通知书");
                    } else if ("sght".equals(source)){
                        datum.setSourceType("施工合同");
                    } else if ("jgsm".equals(source)) {
                        datum.setSourceType("竣工说明");
                    }
                }
            }
        } else {
            //1. 将本身的id加上
            List<Long> sourceIds = new ArrayList<>();
            // The record's own id goes first, so attachments filed directly against it are
            // included along with those of related records.
            sourceIds.add(id);
            //2. 查询施工合同的id
            QueryParam queryParam = new QueryParam();
            // Contracts are matched on projectId equal to this id and on the construction-contract
            // type code, so only that contract type adds ids.
            queryParam.getParams().put("projectId", new Parameter("eq", id));
            queryParam.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
            CommonResponse<List<ContractPoolVO>> commonResponse = contractPoolApi.queryList(queryParam);
            // A failed or empty response adds nothing, and the attachment lookup still runs with
            // whatever ids have been gathered.
            if (commonResponse.isSuccess() && commonResponse.getData() != null) {
                for (ContractPoolVO datum : commonResponse.getData()) {
                    sourceIds.add(datum.getId());
                }
            }
            //3。竣工说明id,
            List<Long> projectIds = new ArrayList<>();
            projectIds.add(id);
            WorkReportQueryVO queryVO = new WorkReportQueryVO();
            queryVO.setProjectIds(projectIds);
            // Completion reports are fetched for this single project id, and each report's own id
            // becomes another attachment source id.
            CommonResponse<List<CompletionWorkReportVO>> listCommonResponse1 = workReportApi.queryCompletionWorkReports(queryVO);
            if (listCommonResponse1.isSuccess() && listCommonResponse1.getData() != null) {
                for (CompletionWorkReportVO datum : listCommonResponse1.getData()) {
                    sourceIds.add(datum.getId());
                }
            }
            JSONObject paramStr  = new JSONObject();
            // Both lists are sent as JSON array strings inside one parameter object; for example,
            // record 5 with contract 12 and report 40 gives sourceIds "[5,12,40]", with the three
            // type codes as the type filter.
            paramStr.put("sourceIds", JSONObject.toJSONString(sourceIds));
            List<String> sourceTypeList = new ArrayList<>();
            sourceTypeList.add("zhongbiaoFile");
            sourceTypeList.add("sght");
            sourceTypeList.add("jgsm");
            paramStr.put("sourceTypeList", JSONObject.toJSONString(sourceTypeList));
            CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(paramStr);
            if (listCommonResponse.isSuccess()) {
                fileVOList = listCommonResponse.getData();
                // This is the same code-to-label rewrite as in the direct branch, done before
                // deduplication so that the label becomes the grouping key.
                for (AttachmentVO datum : fileVOList) {
                    String source = datum.getSourceType();
                    if ("zhongbiaoFile".equals(source)) {
                        datum.setSourceType("中标通知书");
                    } else if ("sght".equals(source)){
                        datum.setSourceType("施工合同");
                    } else if ("jgsm".equals(source)) {
                        datum.setSourceType("竣工说明");
                    }
                }

            }

        }
        // 每种来源类型只保留一个附件
        if (CollectionUtils.isNotEmpty(fileVOList)) {
            // Attachments are keyed by their relabelled source type, and the merge function keeps
            // the first one seen; for example, two bid-notice files plus one contract file yield
            // two entries. The list is rebuilt from the map's values, so it does not keep the
            // original order.
            fileVOList = fileVOList.stream().collect(Collectors.toMap(AttachmentVO::getSourceType, Function.identity(), (v1, v2) -> v1)).values().stream().collect(Collectors.toList());
        }


        // 返回成功结果
        return CommonResponse.success("查询附件数据成功！", fileVOList);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 租户ID
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Rows are restricted by an "in" filter to the ids of the child orgs returned for the
        // current org id.
        param.getParams().put("orgId", new Parameter("in" ,iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<EnterpriseInfoEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The full result list goes under the key "records" in the bean map that ExcelExport fills
        // into the EnterpriseInfo-export.xlsx template.
        beans.put("records", list);
        // The workbook is written directly to the HTTP response, which is why the method returns
        // nothing.
        ExcelExport.getInstance().export("EnterpriseInfo-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refEnterpriseInfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EnterpriseInfoVO>> refEnterpriseInfoData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize,
            String condition, String searchObject, String searchText){
        // A fresh QueryParam is built from the GET request parameters rather than from a body,
        // with paging taken from pageNumber and pageSize.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        //高级查询
        param.setSearchText(searchText);
        // searchText and searchObject are passed through unchanged for the service's advanced
        // search.
        param.setSearchObject(searchObject);
        //租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<EnterpriseInfoEntity> page = service.queryPage(param, false);
        // The entity page's current, size and total are copied into a new VO page and its records
        // are mapped to EnterpriseInfoVO, so the paging metadata survives the change of type.
        IPage<EnterpriseInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),EnterpriseInfoVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
