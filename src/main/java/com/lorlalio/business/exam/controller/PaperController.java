/*
 * Exposes HTTP endpoints under "paper" for exam papers: saving with a generated bill code, loading
 * details, deleting, paged listing, Excel export, reference lookup, reminder messages and random
 * question picks. Each request body is mapped to PaperEntity with BeanMapper, handed to
 * IPaperService, and mapped back to PaperVO or returned as PaperUserDTO pages. Every list query
 * except the random-question one gets a tenant filter from InvocationInfoProxy. queryList and
 * excelExport also get an org filter built from organisation lists fetched through IOrgApi.
 * getRespData unwraps those remote responses and turns a failed call into a BusinessException.
 */
package com.lorlalio.business.exam.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.exam.bean.PaperEntity;
import com.lorlalio.business.exam.bean.PaperUserEntity;
import com.lorlalio.business.exam.bean.QuestionsEntity;
import com.lorlalio.business.exam.service.IPaperService;
import com.lorlalio.business.exam.service.IQuestionsService;
import com.lorlalio.business.exam.vo.PaperQuestionsVO;
import com.lorlalio.business.exam.vo.PaperUserDTO;
import com.lorlalio.business.exam.vo.PaperVO;
import com.lorlalio.business.exam.vo.QuestionsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
@RequestMapping("paper")
public class PaperController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to BillCodeParam.build; it is used only when a new paper is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IPaperService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IQuestionsService questionsService;


    /**
     * 保存或修改主子表数据
     * @param saveOrUpdateVO
     * @return
     */

    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PaperVO> saveOrUpdate(@RequestBody PaperVO saveOrUpdateVO){

        PaperEntity entity = BeanMapper.map(saveOrUpdateVO, PaperEntity.class);

        // A null or zero id marks a new paper, and only then is a bill code generated. Updates
        // keep whatever billCode the VO already carries.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A failed code generation throws before service.saveOrUpdate, so a new paper is never
            // stored without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity,false);
        PaperVO vo = BeanMapper.map(entity, PaperVO.class);
        // Orders the question lines by questionsNumber ascending, so numbers 3, 1, 2 come back as
        // 1, 2, 3. The list and every questionsNumber must be non-null, because compareTo is
        // called on them.
        Collections.sort(vo.getPaperQuestionsList(), new Comparator<PaperQuestionsVO>() {
            public int compare(PaperQuestionsVO s1, PaperQuestionsVO s2) {
                return s1.getQuestionsNumber().compareTo(s2.getQuestionsNumber());
            }
        });
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询主子表详情数据
     * @param id
     * @return
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaperVO> queryDetail(Long id){
        PaperEntity entity = service.selectById(id);
        PaperVO vo = BeanMapper.map(entity, PaperVO.class);
        // Uses the same ascending questionsNumber order as saveOrUpdate, so a detail view and a
        // save response list the questions identically.
        Collections.sort(vo.getPaperQuestionsList(), new Comparator<PaperQuestionsVO>() {
            public int compare(PaperQuestionsVO s1, PaperQuestionsVO s2) {
                return s1.getQuestionsNumber().compareTo(s2.getQuestionsNumber());
            }
        });
        return CommonResponse.success("查询详情数据成功！", vo);
    }

     /**
     * 删除数据
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PaperVO> vos){
        if (ListUtil.isNotEmpty(vos)) {
            for(PaperVO vo : vos){

            }
        }
        // Collects the id of each VO and removes them all in one service call with the flag true.
        service.removeByIds(vos.stream().map(PaperVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     * @param param
     * @return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PaperVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the client's own fuzzy-field list, so paperName and paperTypeName are always
        // fuzzy-matched alongside any fields the client sent.
        fuzzyFields.add("paperName");
        fuzzyFields.add("paperTypeName");
        // put replaces any tenantId the client supplied, so results stay within the caller's
        // tenant.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // authOrgIds is a comma-separated id list; for example "10,12" becomes [10, 12]. A
        // non-numeric entry makes Long.parseLong throw.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorised org ids in the session, the children of the caller's current org
            // are used instead.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organisations with orgType 5 go to departmentIds; every other type goes to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // commonOrgIds take precedence, and departments are used only when no other org was found.
        // For types [1, 5, 5], only the type-1 id is filtered on. When both lists are empty, no
        // orgId filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<PaperEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total, swapping entity records for
        // mapped VOs.
        IPage<PaperVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaperVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 考试列表
     * @param param
     * @return
     */
    @RequestMapping(value="/queryUserPaperList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PaperUserDTO>> queryUserPaperList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("paperName");
        fuzzyFields.add("paperTypeName");
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Limits results to papers whose billState is 1 or 3.
        param.getParams().put("billState",new Parameter("in", Arrays.asList(1,3)));

        UserContext userContextCache = sessionManager.getUserContext();
        // Restricts the list to rows of the logged-in user taken from the session.
        param.getParams().put("userId",new Parameter("eq",userContextCache.getUserId()));

        // Turns the parameter map into a QueryWrapper for the service's custom query. The page
        // object carries the index and size in, and its total is read back after the call.
        QueryWrapper queryWrapper= BaseServiceImpl.changeToQueryWrapper(param);
        IPage<PaperUserDTO> page =new Page<>();
        page.setCurrent(param.getPageIndex());
        page.setSize(param.getPageSize());
        List<PaperUserDTO> paperUserDTOS = service.queryListData(queryWrapper, page);
        IPage<PaperUserDTO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(paperUserDTOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 考试列表
     * @param param
     * @return
     */
    @RequestMapping(value="/queryAllUserPaperList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PaperUserDTO>> queryAllUserPaperList(@RequestBody QueryParam param){
        // Applies the same filters as queryUserPaperList, except there is no userId condition, so
        // rows for every user in the tenant are returned.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("paperName");
        fuzzyFields.add("paperTypeName");
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState",new Parameter("in", Arrays.asList(1,3)));

        QueryWrapper queryWrapper= BaseServiceImpl.changeToQueryWrapper(param);
        IPage<PaperUserDTO> page =new Page<>();
        page.setCurrent(param.getPageIndex());
        page.setSize(param.getPageSize());
        List<PaperUserDTO> paperUserDTOS = service.queryListData(queryWrapper, page);
        IPage<PaperUserDTO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(paperUserDTOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns resp.getData() unless isMustSuc is true and the call failed. In that case it throws
     * with errMsg, or with a default text when errMsg is blank. When isMustSuc is false, data from
     * a failed response is returned as is.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {

        if (isMustSuc && !resp.isSuccess()) {

            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
        /**
         * Excel导出 列表格式
         * @param
         * @return
         */

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is handed to queryList; the export contains whatever that query
        // returns.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter here takes every child of the current org regardless of type, and ignores
        // the session's authorised org ids.
        param.getParams().put("orgId",new Parameter("in",(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
                .stream().map(OrgVO::getId).collect(Collectors.toList())));

        List<PaperEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<String,Object>();
        beans.put("records",list);

        // The workbook template receives the entities under the key "records" and is written
        // straight into the HTTP response.
        ExcelExport.getInstance().export("Paper-export.xlsx",beans,response);
    }


    /**
     * 查询参照数据
     * @param
     * @return
     */
    @RequestMapping(value="/refPaperData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PaperVO>> refPaperData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Builds a fresh QueryParam from the request parameters instead of a JSON body; searchText
        // and searchObject are passed through unchanged.
        QueryParam param = new QueryParam();
        // 设置分页
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 查询条件
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
        }

        // 执行查询
        IPage<PaperEntity> page = service.queryPage(param, false);
        IPage<PaperVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaperVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 发送消息
     * @param id
     * @return
     */
    @RequestMapping(value="/sendSysMessage", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> sendSysMessage(Long id){
        // Sends a system message with the paper name to each assigned user whose examState is
        // exactly "未完成". Users in any other state, and papers with no user list, send nothing.
        PaperEntity entity = service.selectById(id);
        if(CollectionUtils.isNotEmpty(entity.getPaperUserList())){
            for(PaperUserEntity paperUserEntity:entity.getPaperUserList()){
                 if("未完成".equals(paperUserEntity.getExamState())){
                     service.sendSysMessage(paperUserEntity.getUserId()+"",entity.getPaperName());
                 }
            }
        }
        return CommonResponse.success("查询详情数据成功！");
    }

    /**
     * Every filter is optional and passed unchanged to questionsService; the selected question
     * entities are mapped to QuestionsVO for the response.
     */
    @RequestMapping(value="/getRandomQuestions", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<QuestionsVO>> getRandomQuestions(@RequestParam( value = "modeId", required = false) Long modeId,
                                                                @RequestParam( value = "offerPaperName", required = false) String offerPaperName,
                                                                @RequestParam( value = "questionPost", required = false) Long questionPost,
                                                                @RequestParam( value = "questionService", required = false) String questionService,
                                                                @RequestParam( value = "questionType", required = false) String questionType,
                                                                @RequestParam( value = "questionCount", required = false) Integer questionCount
                                                                ){

        List<QuestionsEntity> randomQuestions = questionsService.getRandomQuestions(modeId,offerPaperName,questionPost,questionService,questionType,questionCount);
        List<QuestionsVO> vos = BeanMapper.mapList(randomQuestions, QuestionsVO.class);
        return CommonResponse.success("随机生成题库成功！", vos);
    }


}
