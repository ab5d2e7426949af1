package com.example.esecurdicsdk;

import com.mividex.driver.util.BytesUtil;

import java.security.SecureRandom;

/**
 * Conversions and card codes for CJEnnIC102/CJEnnIC4442. A method that fails returns "" (or -1)
 * and leaves the reason in m_iErrCode/m_strErrMsg.
 */
public class CConvert {
    public int m_iErrCode = 0;
    public String m_strErrMsg = "";

    private static final SecureRandom random = new SecureRandom();

    /**
     * Records the error and returns "", the failure value of the string methods. The int methods
     * call it and return their own failure value.
     */
    private String Fail(int iCode, String strMsg) {
        m_iErrCode = iCode;
        m_strErrMsg = strMsg;
        return "";
    }

    //0..255 as two hex characters
    public String IntToHexStr(int iValue, int iRadix) {
        // Only radix 16 is accepted, so any other radix fails even for a value in range.
        if (16 != iRadix || 0 > iValue || 255 < iValue)
            return Fail(11, "数值超出一个字节的范围[0,255]：" + iValue);
        // Example: 10 gives "0A".
        return String.format("%02X", iValue);
    }

    public int HexStrToInt(String strHex) {
        try {
            return Integer.parseInt(strHex, 16);
        } catch (NumberFormatException e) {
            Fail(43, "含有非法的Hex字符：" + strHex);
            return -1;
        }
    }

    //iCount bytes of iByte, as hex
    public String FillHexStr(int iByte, int iCount) {
        if (0 > iCount)
            return Fail(11, "长度小于0");
        StringBuilder strRet = new StringBuilder();
        for (int i = 0; i < iCount; i++)
            strRet.append(String.format("%02X", iByte & 0xFF));
        return strRet.toString();
    }

    //decimal, zero-padded to iDigits
    public String IntToBCDStr(int iValue, int iDigits) {
        String strRet = String.valueOf(iValue);
        // Negative values fail, and so does a value needing more than iDigits digits. Example: 42
        // with 4 digits gives "0042".
        if (0 > iValue || strRet.length() > iDigits)
            return Fail(11, "数值" + iValue + "超出" + iDigits + "位BCD的范围");
        while (strRet.length() < iDigits)
            strRet = "0" + strRet;
        return strRet;
    }

    public String AsciiToHexStr(String strAscii) {
        // Uses the platform's default charset, as HexStr2ByteStr does when it turns bytes back
        // into text.
        byte[] bytes = strAscii.getBytes();
        return BytesUtil.bytesToHexString(bytes, 0, bytes.length);
    }

    //the first iLen hex characters back to text
    public String HexStr2ByteStr(String strHex, int iLen) {
        // A limit past the end takes the whole text. An odd-length prefix makes hexStringToBytes
        // return null, so the call fails.
        byte[] bytes = BytesUtil.hexStringToBytes(strHex.substring(0, Math.min(iLen, strHex.length())));
        if (null == bytes)
            return Fail(43, "含有非法的Hex字符：" + strHex);
        return new String(bytes);
    }

    //the number of 1 bits, -1 if the text is not hex
    public int CountValue1OfBit(String strHex) {
        int iCount = 0;
        for (int i = 0; i < strHex.length(); i++) {
            int iDigit = Character.digit(strHex.charAt(i), 16);
            if (0 > iDigit) {
                Fail(43, "含有非法的Hex字符：" + strHex);
                return -1;
            }
            // Counts bits digit by digit: "F1" gives 4 + 1 = 5. Empty text gives 0.
            iCount += Integer.bitCount(iDigit);
        }
        return iCount;
    }

    //iCount random bytes, as hex
    public String CreateRand(int iCount) {
        byte[] bytes = new byte[iCount];
        random.nextBytes(bytes);
        // Each byte becomes two hex characters, so 4 bytes give 8 characters.
        return BytesUtil.bytesToHexString(bytes, 0, iCount);
    }

    //the 102 gas area: tag 80, a spare nibble, then 125 nibbles holding iGas 1 bits
    public String CreateBuyGasStr102(int iGas) {
        // Each of the 125 nibbles holds at most 4 bits, so 125 × 4 = 500 is the most that fits.
        if (0 > iGas || 500 < iGas)
            return Fail(6, "购气量超出[0,500]：" + iGas);
        StringBuilder strRet = new StringBuilder("800");
        // Full nibbles are F. A remainder of 1, 2 or 3 gives 8, C or E, filled from the top bit.
        // Example: 6 gives "800" + "FC" + 123 × "0", 128 characters in all.
        for (int i = 0; i < 125; i++, iGas -= 4)
            strRet.append(Integer.toHexString(0 >= iGas ? 0 : 4 <= iGas ? 0xF : 0xF0 >> iGas & 0xF).toUpperCase());
        return strRet.toString();
    }

    //the iIndex-th 4-character code of the city code table
    public String Get102CityCode(int iIndex, String strTable) {
        // Entries are 4 characters each, so index 2 reads characters 8 to 11. The table must reach
        // the end of that entry.
        if (0 > iIndex || strTable.length() < 4 * iIndex + 4)
            return Fail(14, "密钥索引超出城市代码表的范围：" + iIndex);
        String strCode = strTable.substring(4 * iIndex, 4 * iIndex + 4).toUpperCase();
        // Rejects an entry that is not hex.
        if (null == BytesUtil.hexStringToBytes(strCode))
            return Fail(43, "城市代码含有非法字符：" + strCode);
        return strCode;
    }

    public String TranCityCode(int iIndex, String strTable) {
        // Same result and same errors as Get102CityCode.
        return Get102CityCode(iIndex, strTable);
    }

    //the 4442 PSC: FFFFFF on a new card, else 3 bytes folded from the card, user and random numbers
    public String CalculatePWDOf4442(int iNewCard, String strCardID, String strUserID, String strRand) {
        if (1 == iNewCard)
            return "FFFFFF";
        // The text is decoded before the length check. A non-hex part makes bytes null, and that
        // check rejects it too.
        byte[] bytes = BytesUtil.hexStringToBytes(strCardID + strUserID + strRand);
        // 8 + 10 + 8 hex characters make 13 bytes.
        if (8 != strCardID.length() || 10 != strUserID.length() || 8 != strRand.length() || null == bytes)
            return Fail(16, "卡号、用户编号或随机数不是4、5、4字节的Hex格式");
        int[] iPWD = {0x5A, 0xA5, 0x3C};
        // Byte i goes into slot i % 3 after that slot is rotated left one bit. For example, 0x5A
        // rotates to 0xB4 before the XOR.
        for (int i = 0; i < bytes.length; i++)
            iPWD[i % 3] = ((iPWD[i % 3] << 1 | iPWD[i % 3] >>> 7) & 0xFF) ^ (bytes[i] & 0xFF);
        return String.format("%02X%02X%02X", iPWD[0], iPWD[1], iPWD[2]);
    }

    //the 4442 gas field: flag (AA once the meter took the gas), 4 bytes of gas, XOR check byte
    public String CreateBuyGasStr4442(int iGas) {
        // Example: 100 gives "0000000064", and its check byte 0x64 makes "000000006464".
        String strData = String.format("00%08X", iGas);
        return strData + String.format("%02X", Check(BytesUtil.hexStringToBytes(strData)));
    }

    public int GetGas4442(String strHex) {
        byte[] bytes = BytesUtil.hexStringToBytes(strHex);
        // The field needs exactly 6 bytes, the last equal to the XOR of the first five. Any
        // failure reads as 0 gas.
        if (null == bytes || 6 != bytes.length || Check(bytes) != (bytes[5] & 0xFF)) {
            Fail(42, "卡内气量数据无效：" + strHex);
            return 0;
        }
        // AA means the meter already took the gas, so none is left on the card.
        if (0xAA == (bytes[0] & 0xFF))
            return 0;
        // Bytes 1 to 4 are parsed as a long so values above 0x7FFFFFFF do not throw. The cast then
        // keeps the low 32 bits.
        return (int) Long.parseLong(strHex.substring(2, 10), 16);
    }

    /**
     * XORs only bytes 0 to 4. Both callers pass at least 5 bytes.
     */
    private static int Check(byte[] bytes) {
        int iCheck = 0;
        for (int i = 0; i < 5; i++)
            iCheck ^= bytes[i] & 0xFF;
        return iCheck;
    }
}
