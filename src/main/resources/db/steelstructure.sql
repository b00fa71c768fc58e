-- 160_steelstructure (ejc-steelstructure-web): suspend and relieve bills of other income contracts
-- (the contracts and settlements are 008's ejc_other_contract and ejc_other_settle, the other
-- expense contracts 137's ejc_proother_* tables).
CREATE TABLE IF NOT EXISTS ejc_other_contract_suspend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    suspend_type VARCHAR(10),
    org_id BIGINT,
    parent_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Steel material (consumables and concrete) contracts, their fees, freeze and relieve bills: the
-- rows of 135's ejc_promaterial_contract* tables (promaterial.sql, run first), with the columns
-- the steel entities add.
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS contract_type INT;
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS performance_status VARCHAR(10);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS purchase_type VARCHAR(10);
ALTER TABLE ejc_promaterial_contract ADD COLUMN IF NOT EXISTS org_id BIGINT;

ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS fee_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_flag INT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS src_supplement_detail_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_num DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_money DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_memo VARCHAR(500);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_rate DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_mny DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS free_tax_price DECIMAL(20,8);
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_id BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_bid BIGINT;
ALTER TABLE ejc_promaterial_contract_fee ADD COLUMN IF NOT EXISTS change_type VARCHAR(10);

ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS performance_status VARCHAR(10);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS org_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_date DATETIME;
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_user_code VARCHAR(64);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS commit_user_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_freeze ADD COLUMN IF NOT EXISTS effective_date DATETIME;

ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS bill_code VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS draft_type INT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS signature_status VARCHAR(10);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS performance_status VARCHAR(10);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS org_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_date DATETIME;
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_user_code VARCHAR(64);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS commit_user_name VARCHAR(255);
ALTER TABLE ejc_promaterial_contract_relieve ADD COLUMN IF NOT EXISTS effective_date DATETIME;

CREATE TABLE IF NOT EXISTS ejc_promaterial_bat_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
