/*
 * Copies an order and its items into NC staging tables through the buckle-detail service, and
 * reads back the settlement flags from those tables. syncOdd can first post manually added items
 * to a configured HTTP endpoint, which returns NC sublist keys that are stored as each item's
 * sourceId. syncCenterOdd then writes those keys as the staging rows' sublist key. Every staging
 * id is written with an "ST-" prefix, and updateNcFlag strips it when it sorts ids by their Y or N
 * settle flag. Other methods check settlement counts, delete staging rows, or use MyBatis-Plus
 * lambda wrappers to look for duplicate list codes among current, non-deleted CmSubList rows.
 */
package com.lorlalio.business.sync.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.sync.bean.BuckleDetail;
import com.lorlalio.business.sync.bean.CmSubList;
import com.lorlalio.business.sync.bean.OutContract;
import com.lorlalio.business.sync.mapper.CmSubListMapper;
import com.lorlalio.business.sync.service.IBuckleDetailService;
import com.lorlalio.business.sync.service.ICmSubListService;
import com.lorlalio.business.sync.vo.OddInfoVO;
import com.lorlalio.business.sync.vo.OddRedirectVO;
import com.lorlalio.business.sync.vo.OddSyncVo;
import com.lorlalio.business.sync.vo.OddVO;
import com.lorlalio.business.sync.vo.SyncOddInfoVO;
import com.lorlalio.business.sync.vo.SyncOddVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CmSubListServiceImpl extends BaseServiceImpl<CmSubListMapper, CmSubList> implements ICmSubListService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Endpoint that syncOddInfoToNc posts the manual item batch to as JSON; it is resolved from
     * configuration when the bean is created.
     */
    @Value("${nc.sysOddInfo}")
    private String sysOddInfoUrl;

    /**
     * Owns the staging tables: it runs the batch insert, the settle-status and redirect queries,
     * the settlement counts and the deletes that this class calls.
     */
    @Autowired
    private IBuckleDetailService buckleDetailService;

    /**
     * nc同步Odd新增数据
     *
     * @param oddVO
     * @return
     */
    @Override
    public CommonResponse<OddVO> syncOdd(OddVO oddVO) {
        // The same source value goes both to standard output and to the log.
        System.out.println("来源：" + oddVO.getOddSource());
        logger.info("主表来源：" + oddVO.getOddSource());
        // The remote push runs only when a source is set and differs from 1; otherwise items go to
        // staging with whatever sourceId they already carry.
        if (oddVO.getOddSource() != null && oddVO.getOddSource() != 1) {
            //一、首先插入手动新增的清单
            logger.info("先往NC数据库插入手动新增的清单");
            // The returned order replaces the original because its item list is rebuilt with NC
            // sublist keys filled in. Its items may come back in a different order.
            oddVO = this.syncOddInfoToNc(oddVO);
        }
        //二、插入中间表
        syncCenterOdd(oddVO);
        return CommonResponse.success("nc数据同步成功！", oddVO);
    }

    /**
     * 同步aws状态为Y/N,以及改派状态为Y/N。修改ODD同步状态为Y/N
     *
     * @param day
     * @return
     */
    @Override
    public CommonResponse<OddSyncVo> updateNcFlag(Integer day) {
        // Each of the two queries fills its own pair of id lists on one response object, so one
        // call reports both settle results and redirect results.
        logger.info("updateNcFlag开始");
        OddSyncVo vo = new OddSyncVo();
        //取NC BISSETTLE字段值修改ODD结算记录状态
        List<Map> list = buckleDetailService.selectStatus(day, "ST-");
        List<Long> nlist = new ArrayList<>();
        List<Long> ylist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (null != list.get(i).get("PK_BUCKLEDETAIL")) {
                // Strips the prefix so the key becomes numeric: "ST-42" becomes 42 and is then
                // parsed with Long.valueOf. A key that is still not numeric makes Long.valueOf
                // throw a NumberFormatException, which ends the whole call.
                String pk = list.get(i).get("PK_BUCKLEDETAIL").toString().replaceAll("ST-", "");
                // The stripped key is also written back into the returned row map, although only
                // the id lists are returned.
                list.get(i).put("PK_BUCKLEDETAIL", pk);
                // Rows whose BISSETTLE is null or any value other than "Y" or "N" are skipped and
                // land in neither list.
                if (list.get(i).get("BISSETTLE") != null && list.get(i).get("BISSETTLE").equals("Y")) {
                    ylist.add(Long.valueOf(pk));
                } else if (list.get(i).get("BISSETTLE") != null && list.get(i).get("BISSETTLE").equals("N")) {
                    nlist.add(Long.valueOf(pk));
                }
            }
        }
        // An empty list is never set on the response, so the matching field stays at its default
        // rather than becoming an empty list.
        if (ylist != null && ylist.size() > 0) {
            vo.setYinfo(ylist);
        }
        if (nlist != null && nlist.size() > 0) {
            vo.setNinfo(nlist);
        }

        //取NC BISSETTLE字段值修改改派状态
        List<Map> rlist = buckleDetailService.selectRedirect(day, "ST-");
        List<Long> tlist = new ArrayList<>();
        List<Long> flist = new ArrayList<>();
        for (int i = 0; i < rlist.size(); i++) {
            if (null != rlist.get(i).get("PK_OUTCONTRACT")) {
                String pk = rlist.get(i).get("PK_OUTCONTRACT").toString().replaceAll("ST-", "");
                rlist.get(i).put("PK_OUTCONTRACT", pk);
                if (rlist.get(i).get("BISSETTLE") != null && rlist.get(i).get("BISSETTLE").equals("Y")) {
                    tlist.add(Long.valueOf(pk));
                } else if (rlist.get(i).get("BISSETTLE") != null && rlist.get(i).get("BISSETTLE").equals("N")) {
                    flist.add(Long.valueOf(pk));
                }
            }
        }
        if (tlist != null && tlist.size() > 0) {
            vo.setYredirect(tlist);
        }
        if (flist != null && flist.size() > 0) {
            vo.setNredirect(flist);
        }
        logger.info("updateNcFlag回参：" + JSONObject.toJSONString(vo));
        return CommonResponse.success("同步成功", vo);
    }

    /**
     * AWS更新前查询NC数据
     *
     * @param id
     * @return
     */
    @Override
    public CommonResponse<Boolean> syncFlag(Long id) {
        // Both counts use the order id as a string. A positive count in either table means the
        // data is already settled in NC.
        Integer getOutContract = buckleDetailService.getOutContract(String.valueOf(id));
        Integer getBuckleList = buckleDetailService.getBuckleList(String.valueOf(id));
        // The Boolean payload is true when settled, which blocks withdrawal; both outcomes are
        // returned as success responses.
        if (getOutContract > 0 || getBuckleList > 0) {
            logger.debug("数据在NC已结算，无法弃审");
            return CommonResponse.success("数据在NC已结算，无法弃审", true);
        } else {
            logger.debug("数据在NC未结算");
            return CommonResponse.success("数据在NC未结算！", false);
        }
    }

    /**
     * aws重新上报先删除NC中间表数据
     *
     * @param id
     * @return
     */
    @Override
    public CommonResponse<Boolean> delSync(Long id) {
        // Out-contract rows are removed before buckle-list rows. Success is returned without
        // checking how many rows were deleted.
        buckleDetailService.delOutContract(String.valueOf(id));
        buckleDetailService.delBuckleList(String.valueOf(id));

        return CommonResponse.success("删除中间表成功！", true);
    }

    @Override
    public CommonResponse<String> syncOddImport(OddVO oddVO) {
        // Unlike syncOdd, this path never calls the remote endpoint, whatever the source value, so
        // items go straight to staging.
        System.out.println("来源：" + oddVO.getOddSource());
        logger.info("主表来源：" + oddVO.getOddSource());
        syncCenterOdd(oddVO);
        return CommonResponse.success("nc数据同步成功！");
    }

    /**
     * 导入的清单编码跟中间表的不能重复
     *
     * @param oddVO
     * @return
     */
    @Override
    public CommonResponse<String> nameContain(OddVO oddVO) {
        List<OddInfoVO> manualOddInfoList = oddVO.getOddInfoEntities();
        // When the item list is null or empty, no check runs and null is returned instead of a
        // response.
        if (manualOddInfoList != null && !manualOddInfoList.isEmpty()) {
            for (OddInfoVO info : manualOddInfoList) {
                // Only items with source type 1 are checked; other items never reach the query.
                if (info.getSourceType() == 1) {
                    LambdaQueryWrapper<CmSubList> queryWrapper = new LambdaQueryWrapper<CmSubList>();
                    queryWrapper.eq(CmSubList::getPk_contract, oddVO.getContractId());
                    // 与合同金额清单pk_amountlist一致
                    queryWrapper.eq(CmSubList::getPk_amountlist, info.getPkAmountlist());
                    // in() is given a single code, so it matches that code exactly.
                    queryWrapper.in(CmSubList::getVlistcode, info.getCode());
                    queryWrapper.eq(CmSubList::getDr, 0);
                    queryWrapper.eq(CmSubList::getBiscurrentlist, "Y");
                    // Counts current ("Y") and non-deleted (dr 0) rows under the same contract and
                    // amount list. The first item that already has a match throws, so later items
                    // are not checked.
                    int amount = this.count(queryWrapper);
                    if (amount > 0) {
                        throw new BusinessException("NC合同存在重复的清单编码！重复编码：" + info.getCode());
                    }
                }
            }
            return CommonResponse.success("校验成功！");
        }
        return null;
    }

    /**
     * 修改后查询
     *
     * @param pkContract
     * @param pkAmountlist
     * @return
     */
    @Override
    public CommonResponse<String> codeContain(String pkContract, String pkAmountlist) {
        logger.info("codeContain开始,pkContract=" + pkContract + ",pkAmountlist=" + pkAmountlist);
        //查询NC清单表判断是否存在重复
        LambdaQueryWrapper<CmSubList> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CmSubList::getPk_contract, pkContract);
        queryWrapper.eq(CmSubList::getPk_amountlist, pkAmountlist);
        queryWrapper.eq(CmSubList::getDr, 0);
        queryWrapper.eq(CmSubList::getBiscurrentlist, "Y");
        // Loads every current, non-deleted row for the contract and amount list, then checks their
        // codes against each other in memory rather than against incoming data.
        List<CmSubList> cmSubLists = baseMapper.selectList(queryWrapper);
        logger.info("codeContain查询NC清单表结果：" + cmSubLists);
        if (CollectionUtils.isNotEmpty(cmSubLists)) {
            List<String> codeList = cmSubLists.stream()
                                              .map(CmSubList::getVlistcode)
                                              .collect(Collectors.toList());
            // A set drops repeats, so a size gap shows a duplicate: codes [A, B, A] give a list of
            // 3 and a set of 2.
            boolean isRepeat = codeList.size() != new HashSet<>(codeList).size();
            if (isRepeat) {
                // Reports the first code in list order that occurs more than once. In the [A, B,
                // A] example this is A, so only one repeated code appears in the message.
                String repeatCode = codeList.stream()
                                            .filter(code -> codeList.stream()
                                                                    .filter(c -> c.equals(code))
                                                                    .count() > 1)
                                            .findFirst()
                                            .get();
                throw new BusinessException("NC合同存在重复的清单编码！重复编码：" + repeatCode);
            }
        }
        return CommonResponse.success("校验成功！");
    }

    /**
     * Writes manual items directly into the CmSubList table. Each new row gets a generated key,
     * which is also stored on the item as its sourceId so that a later staging write links to it.
     */
    private OddVO syncSubList(OddVO odd) {
        List<OddInfoVO> manualOddInfoList = odd.getOddInfoEntities();
        if (manualOddInfoList != null && !manualOddInfoList.isEmpty()) {
            List<CmSubList> toAddLists = new ArrayList<>();
            CmSubList sublist = null;
            String pk_contract = odd.getContractId();
            String pk_corp = odd.getCropSourceId();
            for (OddInfoVO info : manualOddInfoList) {
                logger.debug("只插入手动新增的清单");
                // Items of any other source type are left unchanged and add no row.
                if (info.getSourceType() == 1) { // 只插入手动新增的清单
                    sublist = new CmSubList();
                    sublist.setBiscurrentlist("Y");
                    // The unit of measure is looked up by the trimmed unit name. If nothing is
                    // found an empty string is stored instead of null.
                    String pkMeasdoc = baseMapper.selectPkMeasdoc(info.getInfoUnit().trim());
                    if (null != pkMeasdoc) {
                        sublist.setPk_measdoc(pkMeasdoc);
                    } else {
                        sublist.setPk_measdoc("");
                    }

                    sublist.setDr(0);
                    sublist.setTs(getTs());
                    sublist.setPk_contract(pk_contract);
                    // The key is built from the corp id; see generateNCPK for its form.
                    String pkContractInfo = generateNCPK(pk_corp);
                    sublist.setPk_sublist(pkContractInfo);
                    info.setSourceId(pkContractInfo);
                    // The WBS reference comes from the contract; when that lookup is blank, the
                    // order's project source id is used.
                    String pkWbsdef = baseMapper.selectPkWbs(pk_contract);
                    if (StringUtils.isBlank(pkWbsdef)) {
                        sublist.setPk_wbsdef(odd.getProjectSourceId());
                    } else {
                        sublist.setPk_wbsdef(pkWbsdef);
                    }
                    sublist.setIlistsource(2);
                    sublist.setVlistcode(info.getCode());
                    sublist.setVlistname(info.getName());
                    sublist.setVmemo("轻量化平台推送");
                    sublist.setNnum(info.getReviewNum());
                    sublist.setNprice(info.getReviewPrice());
                    // The finished quantity and amount are set equal to the reviewed number and
                    // reviewed price.
                    sublist.setNfinishsumnum(info.getReviewNum());
                    sublist.setNfinishsumoriginmny(info.getReviewPrice());
                    sublist.setNtotaloriginmny(info.getReviewMny());
                    sublist.setPk_amountlist(info.getPkAmountlist());
                    sublist.setIattribute(0);
                    // Stores the order id on the row as text, giving a link back to the source
                    // order.
                    sublist.setVreserve9(String.valueOf(odd.getId()));
                    // The use type is compared as a string with two fixed ids; any other value,
                    // including a third id, falls to the last branch.
                    if ("1330815360484229121".equals(odd.getUseType().toString())) {
                        sublist.setV_type_b("14");         //申领分包验收（支付）
                    } else if ("1330815434631135234".equals(odd.getUseType().toString())) {
                        sublist.setV_type_b("15");         //申领物资验收（支付）
                    } else {
                        sublist.setV_type_b("16");         //申领劳务验收（支付）
                    }
                    sublist.setVdef5(info.getFirstApply().toString());
                    toAddLists.add(sublist);

                }
            }
            if (toAddLists != null && toAddLists.size() > 0) {
                // The rows are saved in one batch. The contract's timestamp is updated only when
                // at least one row was added.
                super.saveBatch(toAddLists);
                baseMapper.updateContractTs(pk_contract, getTs());
            }
            odd.setOddInfoEntities(manualOddInfoList);

            return odd;
        }
        // Returns null when there are no items, unlike syncOddInfoToNc, which returns the order as
        // it is.
        return null;
    }

    private String generateNCPK(String pk_corp) {
        // A random UUID has 32 hex digits once its dashes are removed; the first 16 are kept.
        String uid = UUID.randomUUID().toString();
        uid = uid.replace("-", "");
        uid = uid.substring(0, 16);

        // With no corp id, the fixed "0001" prefix is used, so "0001" plus 16 hex digits gives a
        // 20-character key.
        if (pk_corp == null) {
            pk_corp = "0001";
        }
        return pk_corp + uid;
    }

    private String getTs() {
        Date d = new Date();
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    private boolean syncCenterOdd(OddVO odd) {
        logger.info("主表数据odd：" + odd);
        logger.info("插入中间表开始");
        List<OddInfoVO> oddInfoList = odd.getOddInfoEntities();
        try {
            List<BuckleDetail> buckleDetailList = new ArrayList<>();
            // One buckle-detail row is made per item, with both its own key and its source-line id
            // set to "ST-" plus the item id.
            for (int i = 0; i < oddInfoList.size(); i++) {
                OddInfoVO oddInfo = oddInfoList.get(i);
                BuckleDetail buckleDetail = new BuckleDetail();
                buckleDetail.setPkBuckleDetail("ST-" + String.valueOf(oddInfo.getId()));
                buckleDetail.setPkCorp(odd.getCropSourceId());
                buckleDetail.setPkProject(odd.getProjectSourceId());
                buckleDetail.setCsrcbId(String.valueOf("ST-" + oddInfo.getId()));
                // The sublist key is the sourceId that the remote push or syncSubList filled in;
                // it may be null for items that were never pushed.
                buckleDetail.setPkSublist(oddInfo.getSourceId()); //清单主键
                buckleDetail.setDDeductDate("");
                //是否已结算
                buckleDetail.setBisSettle("N");
                buckleDetail.setCsrcId(String.valueOf("ST-" + odd.getId()));
                buckleDetail.setNsettlecount(oddInfo.getReviewNum());
                buckleDetail.setNsettleprice(oddInfo.getReviewPrice());
                buckleDetail.setNsettlesum(oddInfo.getReviewMny());
                buckleDetail.setPkContractA(odd.getContractId());
                buckleDetail.setVSettleCostItem(oddInfo.getName());
                buckleDetail.setReporter(odd.getCreateName());
                // The order's create date is formatted as a date only. A null create date throws
                // here, which the catch below turns into the generic failure.
                buckleDetail.setDmakedate(new SimpleDateFormat("yyyy-MM-dd").format(odd.getCreateDate()));
                // Falls back to the prefixed item id when no NC sublist key exists, so this field
                // is never blank.
                buckleDetail.setPkContractB(StringUtils.isNotBlank(oddInfo.getSourceId()) ? oddInfo.getSourceId() : "ST-" + String.valueOf(oddInfo.getId()));
                buckleDetail.setDetailName(oddInfo.getName());
                buckleDetail.setDetailCode(oddInfo.getCode());
                buckleDetail.setVbillno(odd.getBillCode());
                logger.info("------ buckleDetail中间表单据编码：" + buckleDetail.getVbillno());
                buckleDetailList.add(buckleDetail);
            }
            logger.info("buckleDetailList:" + buckleDetailList);
            List<OutContract> outContractList = new ArrayList<>();
            for (int i = 0; i < oddInfoList.size(); i++) {
                OddInfoVO oddInfo = oddInfoList.get(i);
                // One out-contract row is added for each redirect of each item. Items without
                // redirects add none, so this list can be empty while the detail list is not.
                if (oddInfo.getOddRedirectEntities() != null && oddInfo.getOddRedirectEntities().size() > 0) {
                    for (int j = 0; j < oddInfo.getOddRedirectEntities().size(); j++) {
                        OutContract outContract = new OutContract();
                        OddRedirectVO oddRedirect = oddInfo.getOddRedirectEntities().get(j);
                        outContract.setPkOutContract("ST-" + String.valueOf(oddRedirect.getId()));
                        outContract.setPkContract(oddRedirect.getContractId());
                        outContract.setNDeductOriginMny(oddRedirect.getMny());  //转出金额
                        outContract.setPkCorp(odd.getCropSourceId());
                        outContract.setPkProject(odd.getProjectSourceId());
                        outContract.setCsrcbId(String.valueOf("ST-" + oddInfo.getId()));
                        outContract.setDDeductDate("");
                        outContract.setBisSettle("N");
                        outContract.setCsrcId(String.valueOf("ST-" + odd.getId()));
                        outContract.setReporter(odd.getCreateName());
                        outContract.setDmakedate(new SimpleDateFormat("yyyy-MM-dd").format(odd.getCreateDate()));
                        outContract.setDr(0);
                        outContractList.add(outContract);
                    }
                }
            }
            logger.debug("同步开始");
            //插入中间表数据
            buckleDetailService.batchInsert(buckleDetailList, outContractList);
            return true;
        } catch (Exception e) {
            // Only the exception's text is logged, at info level, and the thrown exception carries
            // a fixed message, so callers cannot see the original cause.
            logger.info(e.toString());
            throw new BusinessException("零星用工插入NC库失败");
        }

    }

    /**
     * 手动新增清单先同步到NC后将NC主键更新到关联字段中
     *
     * @param odd
     * @return
     */
    private OddVO syncOddInfoToNc(OddVO odd) {
        logger.info("调用接口同步主表数据odd：" + odd);
        SyncOddVO syncOddVO = new SyncOddVO();
        //先写死
        syncOddVO.setVtype("sampleuser00001");
        List<OddInfoVO> manualOddInfoList = odd.getOddInfoEntities();
        if (manualOddInfoList != null && !manualOddInfoList.isEmpty()) {
            // Indexes items by id and keeps the first item when ids repeat. This same map later
            // receives the returned NC keys and supplies the rebuilt item list.
            Map<Long, OddInfoVO> map = manualOddInfoList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (key1 /*已存在记录*/, key2 /*重复key-新纪录*/) -> key1));
            List<SyncOddInfoVO> toAddLists = new ArrayList<>();
            String pk_contract = odd.getContractId();
            for (OddInfoVO info : manualOddInfoList) {
                // Only source-type-1 items are sent; the others still stay in the map and come
                // back in the rebuilt list.
                if (info.getSourceType() == 1) { // 只插入手动新增的清单
                    SyncOddInfoVO syncOddInfoVO = new SyncOddInfoVO();
                    // A unit key already on the item is used as it is; otherwise it is looked up
                    // by the trimmed unit name, with "" when none is found.
                    if (StringUtils.isNotBlank(info.getPkMeasdoc())) {
                        syncOddInfoVO.setPk_measdoc(info.getPkMeasdoc());
                    } else {
                        String pkMeasdoc = baseMapper.selectPkMeasdoc(info.getInfoUnit().trim());
                        if (null != pkMeasdoc) {
                            syncOddInfoVO.setPk_measdoc(pkMeasdoc);
                        } else {
                            syncOddInfoVO.setPk_measdoc("");
                        }
                    }
                    syncOddInfoVO.setPk_contract(pk_contract);
                    // The item id goes out as text and comes back in the response as
                    // pk_qinglianghua, which is how each returned NC key is matched to its item.
                    syncOddInfoVO.setPk_qinglianghua(String.valueOf(info.getId()));
                    syncOddInfoVO.setVlistcode(info.getCode());
                    syncOddInfoVO.setVlistname(info.getName());
                    syncOddInfoVO.setNnum(info.getReviewNum());
                    syncOddInfoVO.setNprice(info.getReviewPrice());
                    syncOddInfoVO.setNtotaloriginmny(info.getReviewMny());
                    syncOddInfoVO.setPk_amountlist(info.getPkAmountlist());
                    if ("1330815360484229121".equals(odd.getUseType().toString())) {
                        syncOddInfoVO.setV_type_b("14");         //申领分包验收（支付）
                    } else if ("1330815434631135234".equals(odd.getUseType().toString())) {
                        syncOddInfoVO.setV_type_b("15");         //申领物资验收（支付）
                    } else {
                        syncOddInfoVO.setV_type_b("16");         //申领劳务验收（支付）
                    }
                    // A missing first-apply value is sent as "2".
                    syncOddInfoVO.setVdef5(info.getFirstApply()==null?"2":info.getFirstApply().toString());
                    toAddLists.add(syncOddInfoVO);

                }
            }
            // When no item qualifies, the HTTP call is skipped and the map values are still
            // returned.
            if (CollectionUtils.isNotEmpty(toAddLists)) {
                logger.info("待插入清单：" + JSONObject.toJSONString(toAddLists));
                syncOddVO.setData(toAddLists);
                try {
                    String back = HttpTookit.postByJson(sysOddInfoUrl, JSONObject.toJSON(syncOddVO).toString());
                    JSONObject jsonBack = JSONObject.parseObject(back);
                    logger.info("---回参:" + jsonBack);
                    // Only a code of "0" counts as success; any other code throws with the
                    // response's message.
                    if ("0".equals(jsonBack.getString("code"))) {
                        JSONArray data = jsonBack.getJSONArray("data");
                        if (null != data) {
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                Long oddInfoId = jsonObject.getLong("pk_qinglianghua");
                                // Returned ids that match no item are ignored, and items missing
                                // from the data array keep their existing sourceId.
                                if (map.containsKey(oddInfoId)) {
                                    map.get(oddInfoId).setSourceId(jsonObject.getString("pk_sublist"));
                                }
                            }
                        }
                    } else {
                        throw new BusinessException(jsonBack.getString("message"));
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage());
                    throw new BusinessException(e.getMessage());
                }
            }
            // The list is rebuilt from a hash map, so it holds one item per id in the map's
            // iteration order, not in the input order.
            odd.setOddInfoEntities(new ArrayList<>(map.values()));
            return odd;
        }
        return odd;
    }


}
