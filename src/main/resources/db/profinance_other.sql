-- Tables of 006's performance bond bills, their finance receipts, receipt registers and the
-- project status rows (PMXMQKSJ) pushed to the finance middle database.

-- 履约保证金合同
CREATE TABLE IF NOT EXISTS ejc_performance_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_state INT DEFAULT 0,
    pay_type INT,
    withholding_type INT,
    performance_bond_return INT,
    amount_due DECIMAL(20,8),
    already_deducted_amount DECIMAL(20,8),
    remain_amount DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 履约保证金扣款单
CREATE TABLE IF NOT EXISTS ejc_performance_deducted (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    amount_due DECIMAL(20,8),
    deducted_mny DECIMAL(20,8),
    pay_state VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 履约保证金退还单
CREATE TABLE IF NOT EXISTS ejc_performance_return (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    contract_id BIGINT,
    return_mny DECIMAL(20,8),
    pay_state VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 履约保证金收款记录（财务系统的收款数据）
CREATE TABLE IF NOT EXISTS ejc_performance_receipt_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(64),
    mny DECIMAL(20,8),
    hx_mny DECIMAL(20,8),
    sk_mny DECIMAL(20,8),
    bill_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 收款登记
CREATE TABLE IF NOT EXISTS ejc_profinance_receipt_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT DEFAULT 0,
    project_id BIGINT,
    sum_received_mny DECIMAL(20,8),
    un_mny DECIMAL(20,8),
    receipt_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目情况数据（PMXMQKSJ）：每个项目每个会计期间（KJQJ，yyyy-MM）一行；CJRQ/XGRQ 为创建、修改日期
CREATE TABLE IF NOT EXISTS ejc_profinance_cw_push (
    ID VARCHAR(64) NOT NULL PRIMARY KEY,
    XMID VARCHAR(64),
    KJQJ VARCHAR(16),
    CJRQ VARCHAR(32),
    XGRQ VARCHAR(32),
    GJFBL DECIMAL(20,8),
    JFSPBL DECIMAL(20,8),
    YJRGF DECIMAL(20,8),
    YLYRGF DECIMAL(20,8),
    YJSRGF DECIMAL(20,8),
    YZFRGF DECIMAL(20,8),
    YJCLF DECIMAL(20,8),
    YLYCLF DECIMAL(20,8),
    YJSCLF DECIMAL(20,8),
    ZZCL DECIMAL(20,8),
    ZZCLTX DECIMAL(20,8),
    YZFCLF DECIMAL(20,8),
    YJJXF DECIMAL(20,8),
    YLYJXF DECIMAL(20,8),
    YJSJXF DECIMAL(20,8),
    YZFJXF DECIMAL(20,8),
    YJFBF DECIMAL(20,8),
    YLYFBF DECIMAL(20,8),
    YJSFBF DECIMAL(20,8),
    YZFFBF DECIMAL(20,8),
    YJQTZJF DECIMAL(20,8),
    YLYQTZJF DECIMAL(20,8),
    YJSQTZJF DECIMAL(20,8),
    YZFQTZJF DECIMAL(20,8)
) DEFAULT CHARSET = utf8mb4;

-- the contract a receipt register is received on, and its payer (for the contract receipt reports of the rent-out)
ALTER TABLE ejc_profinance_receipt_register ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_profinance_receipt_register ADD COLUMN IF NOT EXISTS supplier_id BIGINT;
