/*
 * Serves a two-level tree of file conformance records under "fileConformance": top-level rows have
 * no pid, and child rows point to their parent through pid. Saving a new row gives it a dotted
 * section code built from its siblings' highest number. The list and reference endpoints first
 * load a page of parent rows, then run one query per parent to attach its children. Delete and
 * enable-toggle also look at direct children, and every read and write goes through the injected
 * service.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.FileConformanceEntity;
import com.lorlalio.business.procurement.perform.service.IFileConformanceService;
import com.lorlalio.business.procurement.perform.vo.FileConformanceVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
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
@RequestMapping("fileConformance")
public class FileConformanceController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Every query, save and delete in this controller goes through this service, which is called
     * with and without a trailing boolean flag.
     */
    @Autowired
    private IFileConformanceService service;

    /**
     * 保存或更新方法
     *
     * @param saveOrUpdateVO 保存或更新VO对象
     * @return CommonResponse<FileConformanceVO>
     */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FileConformanceVO> saveOrUpdate(@RequestBody FileConformanceVO saveOrUpdateVO){
        FileConformanceEntity entity = BeanMapper.map(saveOrUpdateVO, FileConformanceEntity.class);

        // Loads the rows whose pid and businessType match the submitted entity. This runs on every
        // save, but the result is only used to number a new row.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("pid", new Parameter("eq", entity.getPid()));
        queryParam.getParams().put("businessType", new Parameter("eq", entity.getBusinessType()));
        List<FileConformanceEntity> list=  service.queryList(queryParam, false);

        // An id of null or 0 counts as a new row, and only new rows get a secCode. Updates keep
        // whatever secCode the caller sent.
        if(entity.getId() == null || entity.getId() == 0){

            if(entity.getPid() == null){
                // A row without a parent gets a bare number, for example "4" when the highest
                // sibling code ends in 3.
                entity.setSecCode(nextSecNum(list) + "");
            }else{
                FileConformanceEntity parent = service.selectById(entity.getPid());
                // A child code is the parent's code, a dot and the next number. For parent "3"
                // with siblings "3.1" and "3.2" the result is "3.3".
                entity.setSecCode(parent.getSecCode() + "." +nextSecNum(list));
            }
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it carries the secCode assigned
        // above.
        FileConformanceVO vo = BeanMapper.map(entity, FileConformanceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Returns one more than the largest number after the last dot across the list. For "2.1",
     * "2.3" and "2.10" the tails are 1, 3 and 10, so it returns 11. An empty list returns 1.
     */
    private int nextSecNum(List<FileConformanceEntity> list) {
        int max = 0;
        for (FileConformanceEntity e : list) {
            // A null code becomes "", and "" or a non-numeric tail converts to 0 through
            // NumberUtils.toInt, so such rows never raise the maximum.
            String code = StringUtils.defaultString(e.getSecCode());
            max = Math.max(max, NumberUtils.toInt(code.substring(code.lastIndexOf('.') + 1)));
        }
        return max + 1;
    }


    /**
     * 获取详情方法
     *
     * @param id ID
     * @return CommonResponse<FileConformanceVO>
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FileConformanceVO> queryDetail(Long id){
        FileConformanceEntity entity = service.selectById(id);
        FileConformanceVO vo = BeanMapper.map(entity, FileConformanceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除方法
     *
     * @param vos VO列表对象
     * @return CommonResponse<String>
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FileConformanceVO> vos) {
        // Every requested row is checked before anything is removed. One blocked row makes the
        // whole request return an error with nothing deleted.
        if(ListUtil.isNotEmpty(vos)){
            for (FileConformanceVO vo : vos) {
                FileConformanceEntity entity = service.selectById(vo.getId());
                // Only rows with levelNum 1 are checked for children; rows at other levels are
                // deleted without this check.
                if(entity.getLevelNum() == 1){
                    //判断是否有子级，有则不能删除
                    QueryParam queryParam = new QueryParam();
                    queryParam.getParams().put("pid", new Parameter("eq", entity.getId()));
                    List<FileConformanceEntity> list = service.queryList(queryParam, false);
                    if(ListUtil.isNotEmpty(list)){
                        return CommonResponse.error("请先删除子级数据！");
                    }
                }
            }
        }
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表方法
     * @param param 查询参数
     * @return CommonResponse<IPage<FileConformanceVO>>
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FileConformanceVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds "content" to the caller's fuzzy fields, so searchText also matches on content.
        fuzzyFields.add("content");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The page uses a pid filter with a null value. Children are not paged; they are fetched
        // in full for each record below.
        param.getParams().put("pid", new Parameter("eq", null));
        param.getOrderMap().put("secCode", "asc");
        IPage<FileConformanceEntity> page = service.queryPage(param, false);
        // A new Page is built from the entity page's current, size and total because the records
        // must change type from entity to VO.
        IPage<FileConformanceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<FileConformanceVO> records = BeanMapper.mapList(page.getRecords(), FileConformanceVO.class);
        if(ListUtil.isNotEmpty(records)){
            // Runs one extra query for each record on the page, so the cost grows with the page
            // size.
            for (FileConformanceVO record : records) {
                //查询子级数据
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("pid", new Parameter("eq", record.getId()));
                queryParam.getOrderMap().put("secCode", "asc");
                List<FileConformanceEntity> list = service.queryList(queryParam, false);
                record.setChildren(BeanMapper.mapList(list, FileConformanceVO.class));
            }
        }
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出方法
     * @param param 查询参数
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter here is keyed "tenant_id", while the other endpoints use "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<FileConformanceEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The template export reads the rows under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("FileConformance-export.xlsx", beans, response);
    }

    /**
     * Works in two phases: it finds child rows (pid "ne" null) that match the search text and the
     * condition filters, then pages the parent rows those children point to.
     */
    @RequestMapping(value="/refFileConformanceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FileConformanceVO>> refFileConformanceData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.getFuzzyFields().add("content");
        param.setSearchText(searchText);
        param.getParams().put("pid", new Parameter("ne", null));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            // The condition is a JSON string; only its performWay and businessType keys are used
            // as equality filters.
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("performWay")){
                param.getParams().put("performWay", new Parameter("eq", _con.get("performWay")));
            }
            if(_con.containsKey("businessType")){
                param.getParams().put("businessType", new Parameter("eq", _con.get("businessType")));
            }
        }
        List<FileConformanceEntity> listEntity = service.queryList(param, false);
        // When no child row matches, an empty Page is returned and the second phase is skipped.
        if(ListUtil.isEmpty(listEntity)){
            return CommonResponse.success("查询列表数据成功！", new Page<>());
        }
        // A fresh QueryParam drops the tenant, search and condition filters. The parent ids come
        // from children that already passed them.
        param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.getOrderMap().put("secCode", "asc");
        // Collects the pids of the matched children. Duplicates are harmless in an "in" filter.
        param.getParams().put("id", new Parameter("in", listEntity.stream().map(FileConformanceEntity::getPid).collect(Collectors.toList())));
        IPage<FileConformanceEntity> page = service.queryPage(param, false);
        IPage<FileConformanceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<FileConformanceVO> records = BeanMapper.mapList(page.getRecords(), FileConformanceVO.class);
        if(ListUtil.isNotEmpty(records)){
            for (FileConformanceVO record : records) {
                //查询子级数据
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("pid", new Parameter("eq", record.getId()));
                // The children attached to each parent are filtered again by condition but not by
                // search text. A parent can therefore show children that did not match the search.
                if(StringUtils.isNotEmpty(condition)){
                    JSONObject _con = JSONObject.parseObject(condition);
                    if(_con.containsKey("businessType")){
                        queryParam.getParams().put("businessType", new Parameter("eq", _con.get("businessType")));
                    }
                    if(_con.containsKey("performWay")){
                        queryParam.getParams().put("performWay", new Parameter("eq", _con.get("performWay")));
                    }
                }
                queryParam.getOrderMap().put("secCode", "asc");
                List<FileConformanceEntity> list = service.queryList(queryParam, false);
                List<FileConformanceVO> children = BeanMapper.mapList(list, FileConformanceVO.class);
                if(ListUtil.isNotEmpty(children)){
                    for (FileConformanceVO child : children) {
                        // Each child's children is cleared, so the reference tree never goes
                        // deeper than two levels.
                        child.setChildren(null);
                    }
                }
                record.setChildren(children);
            }
        }
        pageData.setRecords(records);

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value="/enabled", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> enabled(@RequestParam Long id, @RequestParam Boolean enabled){
        FileConformanceEntity entity = service.selectById(id);
        entity.setEnabled(enabled);
        // The parent is saved first, then its direct children receive the same flag in one batch
        // save. Rows below the direct children are not touched.
        service.saveOrUpdate(entity, false);
        //查询子级数据
        QueryParam param = new QueryParam();
        param.getParams().put("pid", new Parameter("eq", id));
        List<FileConformanceEntity> list = service.queryList(param, false);
        if(ListUtil.isNotEmpty(list)){
            for (FileConformanceEntity entity1 : list) {
                entity1.setEnabled(enabled);
            }
            service.saveOrUpdateBatch(list);
        }

        return CommonResponse.success("操作成功！");
    }
}
