-- Tables of the asset module.

-- 042_task: price publish details (materials put on sale by projects; RecoveryScheduleTask counts the enabled ones).
CREATE TABLE IF NOT EXISTS ejc_asset_price_publish_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enabled INT DEFAULT 1,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 041_asset: the fixed-asset ledger (AssetEntity) that the statistics of /assetCountNums count;
-- equipment_state 3 is scrapped.
CREATE TABLE IF NOT EXISTS ejc_proequipment_asset (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    asset_type_id BIGINT,
    asset_type_name VARCHAR(255),
    equipment_state INT,
    purchase_date DATE,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_proequipment_asset_org (org_id)
) DEFAULT CHARSET = utf8mb4;
