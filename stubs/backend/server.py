#!/usr/bin/env python3
"""Plain stand-in for the mall back end (not rebuilt): a small HTTP server on this machine.

Each request, GET or POST, is answered with the file of its path inside the folder the run names
(404 where there is none): a JSON file, sent in the app's transport form (the form HttpEncode
reads: a fresh 3DES key's hex halves around the hex of the cipher text, then their MD5). Each
request's path and its form field requestData (as the app sent it) are printed, so a run shows what
the app asked for.
Paths the app reads in plain form get their file as it is: the picture upload, which RetrofitUtils
posts to uploadImage/uploadForJiFen on the upload host and whose answer the screens read straight
into ImgUploadBean with Gson (no HttpEncode/MyGson decoding). Every other answer the app reads goes
through HttpEncode.
Usage: server.py FOLDER [PORT]   (PORT 0 picks a free one; the chosen port is printed first)
"""
import hashlib, http.server, os, subprocess, sys, urllib.parse

folder = os.path.abspath(sys.argv[1])
# Request paths answered in plain form (see above).
plain = {"/uploadImage/uploadForJiFen"}


def envelope(text):
    """The answer as HttpEncode.createEncode writes it: DESede/ECB/PKCS5 with a new key."""
    key = os.urandom(24).hex().upper()
    cipher = subprocess.run(["openssl", "enc", "-des-ede3", "-K", key, "-nosalt"], input=text,
                            capture_output=True, check=True).stdout.hex().upper()
    front, end = key[:24], key[24:]
    md5 = hashlib.md5((front + cipher + end).encode()).hexdigest().upper()
    return "|".join([front, cipher, end, md5]).encode()


class Handler(http.server.BaseHTTPRequestHandler):
    def answer(self, body):
        url = urllib.parse.urlsplit(self.path)
        form = urllib.parse.parse_qs(body.decode("utf-8", "replace")) if body else {}
        data = form.get("requestData", [""])[0]
        print(f"{self.command} {url.path} requestData={data}", flush=True)
        path = os.path.normpath(os.path.join(folder, urllib.parse.unquote(url.path).lstrip("/")))
        if not path.startswith(folder + os.sep) or not os.path.isfile(path):
            self.send_response(404)
            self.end_headers()
            return
        with open(path, "rb") as f:
            content = f.read() if url.path in plain else envelope(f.read())
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(content)))
        self.end_headers()
        self.wfile.write(content)

    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)))

    def log_message(self, *args):
        pass


server = http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), Handler)
print(f"port {server.server_address[1]}", flush=True)
server.serve_forever()
