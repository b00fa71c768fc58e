package com.lorlalio.business.proequipmentcorppur.decorator;

import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetRecordVO;
import java.util.List;

/**
 * A bill that moves equipment: the transfer records it leaves, one a piece of equipment.
 */
public interface IAssetRecord {

    List<AssetRecordVO> toRecordList();
}
