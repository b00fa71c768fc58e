-- 087_business (ejc-income-web): construction contracts (what the production plans read of them),
-- monthly production plans, income cost carryovers.
CREATE TABLE IF NOT EXISTS ejc_income_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    is_finish INT,
    contract_tax_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_month_production_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    contract_id BIGINT,
    plan_month VARCHAR(7),
    plan_month_date DATETIME,
    plan_tax_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_income_cost_carryover (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    customer_id BIGINT,
    the_cost_mny DECIMAL(24,8),
    the_income_mny DECIMAL(24,8),
    source_id VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
