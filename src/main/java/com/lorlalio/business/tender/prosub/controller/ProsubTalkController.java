/*
 * Serves the HTTP endpoints for negotiation (talk) records under prosubTalk. Besides save, detail,
 * delete, list, export and reference lookup, it exposes workflow steps: publish, extend the
 * deadline, start from another bill, negotiate again, fill in next-step data, check whether
 * supplier quotes are complete, and list suppliers. Each step takes an id or a VO, calls the
 * matching IProsubTalkService method and wraps its result in CommonResponse. The VO-to-entity
 * mapping for save and the workflow logic happen in the service. List and export scope rows to the
 * caller's tenant and to the child orgs of the caller's org.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.business.tender.prosub.service.IProsubTalkService;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkDetailVO;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 洽商谈判主表
 * @Description: 洽商谈判主表Controller
 */
@Controller
@RequestMapping("prosubTalk")
@Api(value = "洽商谈判主表", tags = "洽商谈判主表")
public class ProsubTalkController implements Serializable{

	private static final long serialVersionUID =  1L;

	@Autowired
    private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
    //单据编码规则
	private static final String BILL_CODE = "invite-talk-code";

	@Autowired
	private IProsubTalkService service;

    /**
     * 新增或者修改
     *@param saveorUpdateVO - 新增或者修改对象VO
     *@return CommonResponse<ProsubTalkVO>
     */

	@ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true) @RequestBody ProsubTalkVO saveorUpdateVO) {
        // The service takes and returns VOs directly, so any mapping between VO and entity happens
        // there rather than in this controller.
        ProsubTalkVO subTalkVO =  service.saveOrUpdates(saveorUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", subTalkVO);
    }


    /**
     * 发布接口
     * @param id
     */
    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishTalk", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> publishTalk(@RequestParam Long id) {

        // Publishing is triggered by a GET with the talk id, and the VO the service returns is the
        // response payload.
        return CommonResponse.success("发布成功！", service.publishTalk(id));
    }

    /**
     * 延长截止时间
     * @param subDocumentRecordVO
     */
    @ApiOperation(value = "延长截止时间接口")
    @RequestMapping(value = "/extendTalk", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> extendTalk(@RequestBody ProsubTalkDetailVO subDocumentRecordVO) {

        // The request body is a detail VO, but the response is the talk VO that the service
        // returns after extending the deadline.
        return CommonResponse.success("延长截止时间成功！", service.extendTalk(subDocumentRecordVO));
    }

    /**
     * 查询详情
     *
     * @param id - 主表id
     * @return CommonResponse<ProsubTalkVO>
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> queryDetail(@RequestParam Long id) {
        ProsubTalkVO vo = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 其他单据点击下一步接口
     * @param documentId
     */
    @ApiOperation(value = "其他单据点击下一步接口")
    @RequestMapping(value = "/saveTalk", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> saveTalk(@RequestParam Long documentId) {

        // This step is keyed by documentId, the id of another bill, not by a talk id.
        return CommonResponse.success("保存成功！", service.saveTalk(documentId));
    }

    /**
     * 再次洽商
     * @param id
     */
    @ApiOperation(value = "再次洽商")
    @RequestMapping(value = "/againSaveTalk", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> againSaveTalk(@RequestParam Long id) {

        // Takes an existing talk id, and the service returns the VO it produces for the next
        // negotiation round.
        return CommonResponse.success("保存成功！", service.againSaveTalk(id));
    }

    /**
     * 下一步补充数据接口
     *
     * @param id - 主表id
     * @return CommonResponse<ProsubTalkVO>
     */
    @ApiOperation(value = "下一步补充数据接口")
    @RequestMapping(value = "/replenishSell", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubTalkVO> replenishSell(@RequestParam Long id) {

        // The service adds the next-step data for the talk with this id and returns the resulting
        // VO.
        return CommonResponse.success("保存成功！", service.replenishSell(id));
    }

    /**
     * 获取供应商报价是否报全
     * @param id
     */
    @ApiOperation(value = "获取供应商报价是否报全")
    @RequestMapping(value = "/getSellFull", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> getSellFull(@RequestParam Long id) {

        // The answer is the Boolean payload; the message text is the same fixed string used by the
        // save endpoints.
        return CommonResponse.success("保存成功！", service.getSellFull(id));
    }

    /**
     * 批量删除单据
     *
     * @param vos
     * @return CommonResponse<String>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProsubTalkVO> vos) {
        // Only each VO's id is used. An empty array sends an empty id list to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 多个供应商详情查询
     *
     * @param talkId ：洽商谈判id
     * @return CommonResponse<Map<String,Object>>
     */
    @ApiOperation(value = "多个供应商详情查询")
    @RequestMapping(value = "/querySupplierList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map<String,Object>> querySupplierList(Long talkId) {

        // talkId carries no @RequestParam, so Spring binds it as optional and passes null to the
        // service when the parameter is absent.
        return CommonResponse.success("查询成功！", service.querySupplierList(talkId));
    }

    /**
     * 查询列表
     *
     * @param param - 过滤条件
     * @return CommonResponse<IPage < ProsubTalkVO>>
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProsubTalkVO>> queryList(@RequestBody QueryParam param) {

        param.getFuzzyFields();
        // Adds the caller's tenant filter ("eq"). The next line adds an "in" filter over the ids
        // of the child orgs that IOrgApi returns for the caller's org.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //通过orgId获取data下级组织列表集合
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProsubTalkEntity> page = service.queryPage(param, false);
        // The VO page copies paging metadata from the entity page. For example, page 1 of size 20
        // with 3 matches gives a VO page of 1/20/3 holding 3 mapped records.
        IPage<ProsubTalkVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubTalkVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Any paging the client sent is replaced with page 1 and size -1 before queryList runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //通过orgId获取data下级组织列表集合
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProsubTalkEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to the workbook template under the name "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("ProsubTalk-export.xlsx", beans, response);
    }

    /**
     * 参照，查询数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return CommonResponse<IPage < ProsubTalkVO>>
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refProsubTalkData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProsubTalkVO>> refProsubTalkData(@RequestParam Integer pageNumber,
                                                                 @RequestParam Integer pageSize,
                                                                 String condition, String searchObject,
                                                                 String searchText) {

        // The lookup query is built from GET parameters and carries only the tenant filter, with
        // no org filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must parse as JSON, or fastjson throws and the request fails.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<ProsubTalkEntity> page = service.queryPage(param, false);
        // The paging metadata is copied into the VO page the same way as in queryList.
        IPage<ProsubTalkVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubTalkVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
