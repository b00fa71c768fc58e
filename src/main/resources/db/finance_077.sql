-- Tables of 077's own finance entities (ejc-finance-web): the up-floating bond deals and backs,
-- the cash paid back on loans, the invoices of loan reimbursements and the deposit pay plans.

-- 保证金办理记录（上浮）
CREATE TABLE IF NOT EXISTS ejc_finance_bond_up_deal (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bond_id BIGINT,
    deal_status VARCHAR(8),
    deal_time DATETIME,
    begin_date DATETIME,
    end_date DATETIME,
    employee_id BIGINT,
    employee_name VARCHAR(64),
    bond_mny DECIMAL(20,8),
    bond_type VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 保证金退回（上浮）
CREATE TABLE IF NOT EXISTS ejc_finance_bond_up_back (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 借款现金回款
CREATE TABLE IF NOT EXISTS ejc_finance_load_back (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    org_id BIGINT,
    project_id BIGINT,
    apply_employee_id BIGINT,
    back_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 借款报销的发票
CREATE TABLE IF NOT EXISTS ejc_finance_load_invoice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    load_reimburse_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 押金付款计划
CREATE TABLE IF NOT EXISTS ejc_finance_pay_foregift_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    payapply_id BIGINT,
    plan_time DATETIME,
    plan_mny DECIMAL(20,8),
    memo VARCHAR(512),
    plan_scale DECIMAL(20,8),
    create_user_name VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
