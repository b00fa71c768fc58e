package com.lorlalio.business.tender.sub.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 分包招标立项 Mapper
 */
@Mapper
public interface SubInviteMapper extends BaseCrudMapper<SubInviteEntity> {

    /**
     * The subcontract price library's contract prices of one item (docId), newest contract first.
     */
    @Select("<script>SELECT * FROM ejc_prosub_price_contract_collect WHERE dr = 0"
            + "<if test='p.docId != null'> AND doc_id = #{p.docId}</if> ORDER BY sign_date DESC, id DESC</script>")
    IPage<PriceContractCollectVO> queryHistoryPrice(Page<PriceContractCollectVO> page, @Param("p") Map<String, Object> param);
}
