// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, not served): only the members the project calls.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
