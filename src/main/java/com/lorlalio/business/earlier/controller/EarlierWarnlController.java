/*
 * Serves HTTP endpoints under "earlierWarn" for warning items that form a parent/child tree
 * through parentId: saving, detail lookup, deletion, list and reference queries, per-project
 * listing and spreadsheet export. Queries go through IEarlierWarnService or EarlierWarnMapper,
 * turn the entities into VOs or maps, and ResultAsTree.createTreeData nests them for the response.
 * Saving runs in two passes, so that parent links can be moved from the client's shadow ids to the
 * ids the service assigns. The list, reference and export queries add a tenant filter taken from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.earlier.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.earlier.bean.EarlierWarnEntity;
import com.lorlalio.business.earlier.mapper.EarlierWarnMapper;
import com.lorlalio.business.earlier.service.IEarlierWarnService;
import com.lorlalio.business.earlier.vo.EarlierWarnDTO;
import com.lorlalio.business.earlier.vo.EarlierWarnVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * <p>
 * 预警项
 * </p>
 *
 */
@Controller
@RequestMapping("earlierWarn")
public class EarlierWarnlController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE="Invoice_Open_Apply_Code";


    @Autowired
    private IEarlierWarnService service;

    @Autowired
    private EarlierWarnMapper earlierWarnMapper;

    @Autowired
    private SessionManager sessionManager;
    /**
     * 保存预警数据
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> saveOrUpdate(@RequestBody EarlierWarnDTO saveOrUpdateVO) {
        // 保存
        if (CollectionUtil.isNotEmpty(saveOrUpdateVO.getEarlierWarnList())) {
            // Each incoming item carries a client-side shadowId, and a child's parentId at this
            // point holds its parent's shadowId as a number, not a database id.
            List<EarlierWarnEntity>  entityList = BeanMapper.mapList(saveOrUpdateVO.getEarlierWarnList(), EarlierWarnEntity.class);
            for(EarlierWarnEntity earlierWarnEntity:entityList){
                // The first pass saves items one at a time so each entity receives its id before
                // the parent links are rewritten.
                this.service.saveOrUpdate(earlierWarnEntity, false);
            }
            if(CollectionUtils.isNotEmpty(entityList)) {
                // 预警项又本地生成了id，因此保存的时候需要寻找父级id对应的id值
                Map<String, Long> idMap = new HashMap<>();
                // Keys are shadow ids as strings; if two items share a shadowId, the later one
                // wins.
                for(EarlierWarnEntity cdEntity : entityList){
                    idMap.put(cdEntity.getShadowId(), cdEntity.getId());
                }
                for(EarlierWarnEntity cdEntity : entityList){
                    if(cdEntity.getParentId() != null){
                        // Example: parent shadowId "1001" was saved as id 57, so a child with
                        // parentId 1001 gets parentId 57. A parentId whose shadow id is not in
                        // this batch finds no entry and becomes null; roots with a null parentId
                        // are left alone.
                        cdEntity.setParentId(idMap.get(cdEntity.getParentId()+""));
                    }
                    // After this, shadowId equals the id in text form, matching the rewritten
                    // parentId values.
                    cdEntity.setShadowId(cdEntity.getId()+"");
                }
                // The second pass writes the corrected parent ids and shadow ids for the whole
                // list in one batch sized to the list.
                this.service.saveOrUpdateBatch(entityList, entityList.size(),false);

            }
            EarlierWarnDTO vo = new EarlierWarnDTO();
            // The saved entities are turned into maps so the tree builder can read their id and
            // parentId values.
            List<Map> resultMapList=BeanMapper.mapList(entityList,Map.class);
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(vo));
            if(jsonObject.containsKey("earlierWarnList")){
                jsonObject.remove("earlierWarnList");
            }
            // The returned tree is built from the saved entities, so the client sees the assigned
            // ids and remapped parents.
            jsonObject.put("earlierWarnList", ResultAsTree.createTreeData(resultMapList));
            return CommonResponse.success("保存或修改单据成功！", jsonObject);
        }
        // A missing or empty item list is answered with an error and nothing is saved.
        return CommonResponse.error("保存或修改单据失败！");
    }

    /**
     * 查询详细单据或表单
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EarlierWarnVO> queryDetail(Long id) {
        // Looks up a single row by id and returns it mapped to the VO without further conversion.
        EarlierWarnEntity entity = this.service.selectById(id);
        EarlierWarnVO vo = BeanMapper.map(entity, EarlierWarnVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 根据id删除单据或表单
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EarlierWarnVO> vos) {
        if(ListUtil.isNotEmpty(vos)) {
            for (EarlierWarnVO vo : vos) {
            }
        }
        // Collects the id of each submitted VO and removes them all in one service call.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 功能描述:自定义查询列表方法 自定义查询条件
     * 传递包含查询和分页信息的queryParam对象，返回树形列表数据
     *
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    // 自关联的queryList方法
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        //系统租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<EarlierWarnEntity> workListEntities = service.queryList(param, false);
        List<EarlierWarnVO> EarlierWarnVOS = BeanMapper.mapList(workListEntities, EarlierWarnVO.class);
        // Unlike the reference query, list rows go through convertManually so their dates reach
        // the client as day-only strings.
        List<Map> resultMapList=convertManually(EarlierWarnVOS);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * 将返回数据中的时间字段转换成年月日格式
     *
     * @param list
     */
    public static List<Map> convertManually(List<EarlierWarnVO> list) {
        List<Map> result = new ArrayList<>();
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe and
        // this static method can run on many request threads at once.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (EarlierWarnVO vo : list) {
            // 自定义具体格式化逻辑
            Map map = BeanMapper.map(vo, Map.class);

            // A null date is skipped, so the map keeps whatever the mapper produced for that key;
            // a non-null date loses its time of day and becomes text such as yyyy-MM-dd.
            if(vo.getPlanStartTime()!=null){
                map.put("planStartTime", sdf.format(vo.getPlanStartTime()));
            }
            if(vo.getPlanEndTime()!=null){
                map.put("planEndTime", sdf.format(vo.getPlanEndTime()));
            }
            if(vo.getBidStartTime()!=null){
                map.put("bidStartTime", sdf.format(vo.getBidStartTime()));
            }

            if(vo.getActualEndTime()!=null){
                map.put("actualEndTime", sdf.format(vo.getActualEndTime()));
            }
            if(vo.getCompleteTime()!=null){
                map.put("completeTime", sdf.format(vo.getCompleteTime()));
            }

            result.add(map);
        }
        return result;
    }

    /**
     * 取远程调用返回数据，要求成功而调用失败时抛出异常
     *
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // It throws only when success is required and the response failed; otherwise it returns
        // the data as is, even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            // A blank or null errMsg falls back to the default message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 功能描述:excel导出
     * 传递包含查询和分页信息的queryParam对象，导出列表数据
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Whatever paging the client sent is replaced by page 1 with page size -1.
        param.setPageSize(-1);

        //跨级查询  筛选掉不是自己的子集合  要筛选本级和本级下级 的进行 判断orgId  多个级别的
        param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                // This one-argument queryList overload is used here, while the other endpoints
                // pass false as a second argument.
                List<EarlierWarnEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap();
        beans.put("records", list);
        // The template receives the raw entities under "records", without the date formatting or
        // tree building that the list endpoints apply.
        ExcelExport.getInstance().export("EarlierWarn-export.xlsx", beans, response);
    }

    /**
     * 功能描述:参照查询--自定义查询条件
     * 传递分页和查询条件，返回树形参照数据
     *
     * @return
     */
    @RequestMapping(value = "/refEarlierWarnData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refEarlierWarnData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,  String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //系统租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON string of which only projectId and billType are read. For example,
        // {"projectId":12,"billType":3} adds two eq filters, and any other keys are ignored.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                //项目ID
                param.getParams().put("projectId", new Parameter("eq", _con.getLong("projectId")));
            }
            if(_con.containsKey("billType")){
                param.getParams().remove("billType");
                param.getParams().put("billType", new Parameter("eq", _con.getInteger("billType")));
            }
        }
        List<EarlierWarnEntity> workGuideEntities = service.queryList(param, false);
        // Entities are mapped straight to maps, so dates are not day-formatted in reference
        // results.
        List<Map> resultMapList=BeanMapper.mapList(workGuideEntities,Map.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询参照数据成功！", jsonObject);
    }

    /**
     * 功能描述:按项目查询预警项列表
     * 传递项目ID，返回树形列表数据
     *
     * @return
     */
    @RequestMapping(value = "/queryEarlierWarnList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryEarlierWarnList(Long projectId) {
        // The mapper query receives projectId as given, and no tenant filter is added here.
        List<EarlierWarnVO> earlierWarnVOS = earlierWarnMapper.queryEarlierWarnList(projectId);
        // Dates are formatted the same way as in queryList before the tree is built.
        List<Map> resultMapList=convertManually(earlierWarnVOS);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", ResultAsTree.createTreeData(resultMapList));
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }
}
