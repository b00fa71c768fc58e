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

-- 008_business: fixed asset transfers (out to another org, in on receipt) and scraps.
CREATE TABLE IF NOT EXISTS ejc_proequipment_asset_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    in_org_id BIGINT,
    in_org_name VARCHAR(255),
    receive_state VARCHAR(255),
    receive_person_id BIGINT,
    receive_person_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proequipment_asset_out_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    out_id BIGINT,
    asset_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proequipment_asset_in (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    out_id BIGINT,
    out_org_id BIGINT,
    out_org_name VARCHAR(255),
    out_project_id BIGINT,
    out_project_name VARCHAR(255),
    receive_state VARCHAR(255),
    receive_person_id BIGINT,
    receive_person_name VARCHAR(255),
    receive_date DATETIME,
    pick_return_person VARCHAR(255),
    pick_return_reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proequipment_asset_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,

    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proequipment_asset_scrap_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    scrap_id BIGINT,
    asset_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

