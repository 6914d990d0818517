// A stand-in for the share/sign-in SDK's WeChat message (a type only; never produced here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
