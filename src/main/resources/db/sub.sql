-- 008_business's subcontracts (ejc-sub-web): contracts with their Kingdee purchase orders, settlements and odd jobs.
CREATE TABLE IF NOT EXISTS ejc_sub_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    contract_tax_mny DECIMAL(20,4),
    tax_rate DECIMAL(20,4),
    kingdee_id VARCHAR(64),
    kingdee_code VARCHAR(64),
    kingdee_detail_id BIGINT,
    special_material_detail_id BIGINT,
    labor_confirm_sum_progress DECIMAL(20,4),
    sum_pay_mny DECIMAL(20,4),
    sum_prepay_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- the settlements, whose quantity and amount 014's reports read (db/probudget.sql makes the table too)
CREATE TABLE IF NOT EXISTS ejc_sub_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    project_id BIGINT,
    bill_state INT,
    settle_num DECIMAL(24,8),
    settle_mny DECIMAL(24,8),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_sub_settle ADD COLUMN IF NOT EXISTS tenant_id BIGINT, ADD COLUMN IF NOT EXISTS contract_id BIGINT,
    ADD COLUMN IF NOT EXISTS org_id BIGINT, ADD COLUMN IF NOT EXISTS settle_date DATETIME,
    ADD COLUMN IF NOT EXISTS settle_tax_mny DECIMAL(20,4), ADD COLUMN IF NOT EXISTS this_offset_mny DECIMAL(20,4),
    ADD COLUMN IF NOT EXISTS sum_apply_mny DECIMAL(20,4), ADD COLUMN IF NOT EXISTS surplus_apply_mny DECIMAL(20,4),
    ADD COLUMN IF NOT EXISTS sum_pay_mny DECIMAL(20,4), ADD COLUMN IF NOT EXISTS create_user_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS create_time DATETIME, ADD COLUMN IF NOT EXISTS update_user_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS update_time DATETIME, ADD COLUMN IF NOT EXISTS version INT DEFAULT 0;

CREATE TABLE IF NOT EXISTS ejc_sub_oddjob (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    use_flag INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
